/*
 * Numeric codes for UWB session types, status results, test modes, session state reasons,
 * configuration errors and device or secure-element states. Most groups start at their own base
 * value. The session reason codes and the configuration error codes run as one sequence: the
 * reasons end at 0x0E and the configuration errors start at 0x0F.
 */
package com.ralvelor.uwb;

/**
 * Declared final and holds only static values, so there is no reason to subclass it.
 */
public final class UwbConstants {

    public static final byte SESSION_TYPE_RANGING = (byte) 0x00;
    /**
     * Cast to byte, 0xD0 holds -48, so an int 0xD0 compares unequal to it unless that int is first
     * narrowed to a byte, or this value is masked with 0xFF before the comparison.
     */
    public static final byte SESSION_TYPE_TESTMODE = (byte) 0xD0;

    /**
     * General status codes run without gaps from 0x00 to 0x0B.
     */
    public static final int UWB_STATUS_OK = 0x00;
    public static final int UWB_STATUS_FAILED = 0x01;
    public static final int UWB_STATUS_DEVICE_NOT_INITIALIZED = 0x02;
    public static final int UWB_STATUS_SESSION_NOT_INITIALIZED = 0x03;
    public static final int UWB_STATUS_SESSION_DUPLICATE = 0x04;
    public static final int UWB_STATUS_SESSION_NOT_ACTIVE = 0x05;
    public static final int UWB_STATUS_INVALID_PARAMETER = 0x06;
    public static final int UWB_STATUS_INVALID_PARAMETER_VALUE = 0x07;
    public static final int UWB_STATUS_SESSION_ACTIVE_ERROR = 0x08;
    public static final int UWB_STATUS_MAX_PSDU_SIZE_EXCEEDED = 0x09;
    public static final int UWB_STATUS_PARAM_LENGTH_NOT_SUPPORTED = 0x0A;
    public static final int UWB_STATUS_INVALID_AUTH_TAG_OPTION = 0x0B;

    /**
     * The four test mode values are bytes numbered 0 to 3, so they fit directly into byte-typed
     * fields.
     */
    public static final byte UWB_PERIODIC_TX_TEST_MODE = 0x00;
    public static final byte UWB_PER_RX_TEST_MODE = 0x01;
    public static final byte UWB_LOOPBACK_TEST_MODE = 0x02;
    public static final byte UWB_RX_TEST_MODE = 0x03;

    public static final int UWB_DEFAULT_MAX_PPM_VALUE = 100;

    /**
     * Session reason codes start at 0x01 and run without gaps up to 0x0E.
     */
    public static final int UWB_SESSION_IS_READY_TO_START = 0x01;
    public static final int UWB_SESSION_STOPPED_WITH_MAX_RR_RETRY_COUNT_REACHED = 0x02;
    public static final int UWB_SESSION_CONFIG_ERROR_SLOT_LENTGH_NOT_SUPPORTED = 0x03;
    public static final int UWB_SESSION_CONFIG_ERROR_SLOTS_PER_RR_NOT_SUFFICIENT = 0x04;
    public static final int UWB_SESSION_CONFIG_ERROR_MAC_ADDRESS_MODE_NOT_SUPPORTED = 0x05;
    public static final int UWB_SESSION_CONFIG_ERROR_INVALID_RANGING_INTERVAL = 0x06;
    public static final int UWB_SESSION_INVALID_STS_CONFIG = 0x07;
    public static final int UWB_SESSION_INVALID_RFRAME_CONFIG = 0x08;
    public static final int UWB_SESSION_STOPPED_WITH_MAX_NUMBER_OF_MEASUREMENTS_REACHED = 0x09;
    public static final int UWB_SESSION_RSN_URSK_TTL_MAX_VALUE_REACHED = 0x0A;
    public static final int UWB_SESSION_FAILED_WITH_NO_RNGDATA_IN_ESE = 0x0B;
    public static final int UWB_SESSION_FAILED_WITH_KEY_FETCH_FAILURE = 0x0C;
    public static final int UWB_SESSION_CONFIG_ERROR_DYNAMIC_STS_NOT_SUPPORTED = 0x0D;
    public static final int UWB_SESSION_STOPPED_WITH_IN_BAND_SIGNAL = 0x0E;

    /**
     * Configuration error codes continue upward from 0x0F, right after the last session reason
     * code. The numbering has two gaps: no constant uses 0x1A–0x1F or 0x21–0x28.
     */
    public static final int UWB_PRF_MODE_BPRF_INVALID_PREAMBLE_CODE_INDEX = 0x0F;
    public static final int UWB_PRF_MODE_BPRF_INVALID_SFD_ID = 0x10;
    public static final int UWB_PRF_MODE_BPRF_INVALID_PSDU_DATA_RATE = 0x11;
    public static final int UWB_PRF_MODE_BPRF_INVALID_PREAMBLE_DURATION = 0x12;
    public static final int UWB_PRF_MODE_HPRF_INVALID_PREAMBLE_CODE_INDEX = 0x13;
    public static final int UWB_PRF_MODE_HPRF_INVALID_PSDU_DATA_RATE = 0x14;
    public static final int UWB_PRF_MODE_HPRF_INVALID_SFD_ID = 0x15;
    public static final int UWB_PSDU_DATA_RATE_INVALID_STS_LENGTH = 0x16;
    public static final int UWB_PSDU_DATA_RATE_INVALID_PREAMBLE_DURATION = 0x17;
    public static final int UWB_PSDU_DATA_RATE_INVALID_RFRAME_CONFIG = 0x18;
    public static final int UWB_RX_MODE_INVALID_RX_ANT_PAIR_SELECTION = 0x19;
    /**
     * The value jumps from 0x19 to 0x20 here, and the next constant jumps again to 0x29.
     */
    public static final int UWB_NUM_OF_STS_SEGMENTS_INVALID_RFRAME_CONFIG = 0x20;
    public static final int UWB_DUAL_AOA_PREAMBLE_STS_INVALID_RX_MODE = 0x29;
    public static final int UWB_DUAL_AOA_PREAMBLE_STS_INVALID_RFRAME_CONFIG = 0x2A;
    public static final int UWB_STS_LEN_INVALID_SLOT_DURATION = 0x2B;
    public static final int UWB_RANGING_METHOD_INVALID_MAC_CFG = 0x2C;
    public static final int UWB_INVALID_NUM_OF_CONTROLEES = 0x2D;
    public static final int UWB_TIME_SCHED_RANGING_MAX_RANGING_REPLY_TIME_EXCEEDED = 0x2E;
    public static final int UWB_TIME_SCHED_RANGING_INVALID_DST_ADDRESS_LIST = 0x2F;
    public static final int UWB_TIME_SCHED_RANGING_INVALID_SUB_SESSION_ID_IN_PHY_ACCESS_USECASE =
            0x30;
    public static final int UWB_TIME_SCHED_RANGING_INVALID_RESULT_REPORT_CONFIG = 0x31;
    public static final int UWB_TIME_SCHED_RANGING_INVALID_RANGING_ROUND_CONTROL_CONFIG = 0x32;
    public static final int UWB_TIME_SCHED_RANGING_INVALID_MAX_TDOA_SESSION_COUNT_REACHED = 0x33;
    public static final int UWB_CONTENTION_BASED_RANGING_INVALID_RANGING_ROUND_CONTROL_CONFIG =
            0x34;
    public static final int UWB_CONTENTION_BASED_RANGING_INVALID_RANGING_METHOD = 0x35;
    public static final int UWB_CONTENTION_BASED_RANGING_INVALID_PPDU_CONFIG = 0x36;
    public static final int UWB_CONTENTION_BASED_RANGING_INVALID_STS_CONFIG = 0x37;
    public static final int UWB_CONTENTION_BASED_RANGING_INVALID_ROUND_HOPPING_MODE = 0x38;
    public static final int UWB_CONTENTION_BASED_RANGING_MAX_RANGING_REPLY_TIME_EXCEEDED = 0x39;
    public static final int UWB_AOA_NOT_SUPPORTED_IN_SINGLE_RX = 0x3A;
    public static final int UWB_ONE_WAY_RANGING_INVALID_BLINK_RANDOM_INTERVAL = 0x3B;
    public static final int UWB_STS_CONFIG_PHY_ACCESS_INVALID_MAC_ADDRESS_MODE = 0x3C;
    public static final int UWB_STS_CONFIG_PHY_ACCESS_INVALID_MULTI_NODE_MODE = 0x3D;
    public static final int UWB_FEATURE_NOT_SUPPORTED_FOR_MODEL_ID = 0x3E;
    public static final int UWB_RX_MODE_TOA_MODE_MISMATCH = 0x3F;
    public static final int UWB_STS_CONFIG_PHY_ACCESS_TEST_KDF_UNSUPPORTED = 0x40;
    public static final int UWB_PRF_MODE_BPRF_INVALID_STS_LENGTH = 0x41;
    public static final int UWB_DUPLICATE_DST_MAC_ADDRESS_DETECTED = 0x42;
    public static final int UWB_TIME_SCHED_RANGING_INVALID_ADAPTIVE_HOPPING_THRESHOLD = 0x43;
    public static final int UWB_ONE_WAY_RANGING_UNSUPPORTED_RANGING_LIMIT = 0x44;
    public static final int UWB_SESSION_TYPE_INVALID_HOPPING_MODE = 0x45;
    public static final int UWB_KEY_ROTATION_INVALID_STS_CONFIG = 0x46;

    /**
     * Device states use small plain values (0x1 and 0x2), which overlap numerically with the
     * status and reason codes, so the surrounding context decides which group a value belongs to.
     */
    public static final int UWB_DEVICE_STATE_READY = 0x1;
    public static final int UWB_DEVICE_STATE_RESET = 0x2;

    /**
     * The secure-element reset value 0x3 comes after the two device-state values, so it does not
     * collide with them.
     */
    public static final int UWB_SE_STATE_RESET = 0x3;
}
