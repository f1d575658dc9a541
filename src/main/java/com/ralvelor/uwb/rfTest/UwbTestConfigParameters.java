/*
 * String keys naming the RF test configuration parameters. The builder in this package passes one
 * of them as the first argument of each UwbParameterTLV it creates. Every value equals its field
 * name, so these strings, not the Java names, are what the parameter list carries.
 */
package com.ralvelor.uwb.rfTest;

public class UwbTestConfigParameters {

	public static final String NUM_OF_PACKETS = "NUM_OF_PACKETS";
	public static final String T_GAP = "T_GAP";
	public static final String T_START = "T_START";
	public static final String T_WIN = "T_WIN";
	public static final String RANDOMIZE_PSDU = "RANDOMIZE_PSDU";
	public static final String PHR_RANGING_BIT = "PHR_RANGING_BIT";
	public static final String RMARKER_TX_START = "RMARKER_TX_START";
	public static final String RMARKER_RX_START = "RMARKER_RX_START";
	public static final String STS_INDEX_AUTO_INCR = "STS_INDEX_AUTO_INCR";
	public static final String RSSI_AVG_FILT_CNT = "RSSI_AVG_FILT_CNT";
	public static final String RSSI_CALIBRATION_OPT = "RSSI_CALIBRATION_OPT";
	public static final String AGC_GAIN_VAL_RX = "AGC_GAIN_VAL_RX";
	public static final String TEST_SESSION_STS_KEY_OPT = "TEST_SESSION_STS_KEY_OPT";

}
