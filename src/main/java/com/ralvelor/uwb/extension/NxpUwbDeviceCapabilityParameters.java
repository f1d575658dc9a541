/*
 * Names of device capability entries, each string equal to its field name;
 * NxpUwbDeviceCapabilityTlv holds a String type of this kind, and its equals and hashCode look
 * only at that type.
 */
package com.ralvelor.uwb.extension;

public class NxpUwbDeviceCapabilityParameters {
    public final static String SLOT_BITMASK = "SLOT_BITMASK";
    public final static String SYNC_CODE_INDEX_BITMASK = "SYNC_CODE_INDEX_BITMASK";
    public final static String HOPPING_CONFIG_BITMASK = "HOPPING_CONFIG_BITMASK";
    public final static String CHANNEL_BITMASK = "CHANNEL_BITMASK";
    public final static String SUPPORTED_PROTOCOL_VERSION = "SUPPORTED_PROTOCOL_VERSION";
    public final static String SUPPORTED_UWB_CONFIG_ID = "SUPPORTED_UWB_CONFIG_ID";
    public final static String SUPPORTED_PULSESHAPE_COMBO = "SUPPORTED_PULSESHAPE_COMBO";
    public final static String UWBS_INBAND_DATA_BUFFER_BLOCK_SIZE = "UWBS_INBAND_DATA_BUFFER_BLOCK_SIZE";
    public final static String UWBS_INBAND_DATA_MAX_BLOCKS = "UWBS_INBAND_DATA_MAX_BLOCKS";

 }
