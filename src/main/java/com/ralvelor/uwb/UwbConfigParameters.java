/*
 * String keys naming UWB session configuration parameters, split into a two-way ranging group and
 * a one-way ranging group. Each constant's value is spelled exactly like its field name, so code
 * can pass the key string or the constant and get the same text.
 */
package com.ralvelor.uwb;

/**
 * Holds only static constants and has no instance state or methods.
 */
public class UwbConfigParameters {

  // TWDM Ranging
  public static final String DEVICE_ROLE = "DEVICE_ROLE";
  public static final String RANGING_ROUND_USAGE = "RANGING_ROUND_USAGE";
  public static final String STS_CONFIG = "STS_CONFIG";
  public static final String MULTI_NODE_MODE = "MULTI_NODE_MODE";
  public static final String CHANNEL_NUMBER = "CHANNEL_NUMBER";
  public static final String NO_OF_CONTROLEE = "NO_OF_CONTROLEE";
  public static final String DEVICE_MAC_ADDRESS = "DEVICE_MAC_ADDRESS";
  public static final String DST_MAC_ADDRESS = "DST_MAC_ADDRESS";
  public static final String SLOT_DURATION = "SLOT_DURATION";
  public static final String RANGING_INTERVAL = "RANGING_INTERVAL";
  public static final String STS_INDEX = "STS_INDEX";
  public static final String MAC_FCS_TYPE = "MAC_FCS_TYPE";
  public static final String RANGING_ROUND_CONTROL = "RANGING_ROUND_CONTROL";
  /**
   * The key string repeats the field's spelling character for character, so changing either the
   * name or the value changes the key that is passed.
   */
  public static final String AOA_RSULT_REQ = "AOA_RSULT_REQ";
  public static final String RNG_DATA_NTF = "RNG_DATA_NTF";
  /**
   * This key and the next one share the RNG_DATA_NTF prefix with the key above but are separate
   * strings, so each must be looked up on its own.
   */
  public static final String RNG_DATA_NTF_PROXIMITY_NEAR = "RNG_DATA_NTF_PROXIMITY_NEAR";
  public static final String RNG_DATA_NTF_PROXIMITY_FAR = "RNG_DATA_NTF_PROXIMITY_FAR";
  public static final String DEVICE_TYPE = "DEVICE_TYPE";
  public static final String RFRAME_CONFIG = "RFRAME_CONFIG";
  public static final String PREAMBLE_CODE_INDEX = "PREAMBLE_CODE_INDEX";
  public static final String SFD_ID = "SFD_ID";
  public static final String PSDU_DATA_RATE = "PSDU_DATA_RATE";
  public static final String PREAMBLE_DURATION = "PREAMBLE_DURATION";
  public static final String RANGING_TIME_STRUCT = "RANGING_TIME_STRUCT";
  public static final String TX_ADAPTIVE_PAYLOAD_POWER = "TX_ADAPTIVE_PAYLOAD_POWER";
  public static final String RESPONDER_SLOT_INDEX = "RESPONDER_SLOT_INDEX";
  public static final String PRF_MODE = "PRF_MODE";
  public static final String SCHEDULED_MODE = "SCHEDULED_MODE";
  public static final String KEY_ROTATION = "KEY_ROTATION";
  public static final String KEY_ROTATION_RATE = "KEY_ROTATION_RATE";
  public static final String SESSION_PRIORITY = "SESSION_PRIORITY";
  public static final String MAC_ADDRESS_MODE = "MAC_ADDRESS_MODE";
  public static final String VENDOR_ID = "VENDOR_ID";
  public static final String STATIC_STS_IV = "STATIC_STS_IV";
  public static final String NUMBER_OF_STS_SEGMENTS = "NUMBER_OF_STS_SEGMENTS";
  public static final String MAX_RR_RETRY = "MAX_RR_RETRY";
  public static final String UWB_INITIATION_TIME = "UWB_INITIATION_TIME";
  public static final String HOPPING_MODE = "HOPPING_MODE";
  public static final String BLOCK_STRIDE_LENGTH = "BLOCK_STRIDE_LENGTH";
  public static final String SLOTS_PER_RR = "SLOTS_PER_RR";
  public static final String RESULT_REPORT_CONFIG = "RESULT_REPORT_CONFIG";
  /**
   * The declaration is split over two lines only for width, and the value still equals the field
   * name.
   */
  public static final String IN_BAND_TERMINATION_ATTEMPT_COUNT =
      "IN_BAND_TERMINATION_ATTEMPT_COUNT";
  public static final String SUB_SESSION_ID = "SUB_SESSION_ID";
  // One way Ranging
  public static final String BLINK_RANDOM_INTERVAL = "BLINK_RANDOM_INTERVAL";
  public static final String TDOA_REPORT_FREQUENCY = "TDOA_REPORT_FREQUENCY";
  public static final String MAX_NUMBER_OF_MEASUREMENTS = "MAX_NUMBER_OF_MEASUREMENTS";
  public static final String STS_LENGTH = "STS_LENGTH";
  public static final String BPRF_PHR_DATA_RATE = "BPRF_PHR_DATA_RATE";
}
