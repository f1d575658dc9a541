/*
 * Each constant equals the literal key that NxpUwbCccConfigParameterBuilder writes into its TLVs,
 * so the two must change together.
 */
package com.ralvelor.uwb.extension;

/** Keys of the CCC application configuration parameters. */
public class NxpUwbCccConfigParameters {

    public static final String HOP_MODE_KEY = "HOP_MODE_KEY";
    public static final String RANGING_PROTOCOL_VERSION = "RANGING_PROTOCOL_VERSION";
    public static final String UWB_CONFIG_ID = "UWB_CONFIG_ID";
    public static final String PULSESHAPE_COMBO = "PULSESHAPE_COMBO";
    public static final String CCC_CONFIG_QUIRKS = "CCC_CONFIG_QUIRKS";
}
