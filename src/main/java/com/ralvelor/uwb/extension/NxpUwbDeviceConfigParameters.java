package com.ralvelor.uwb.extension;

/**
 * Parameter names used as TLV keys by NxpUwbDeviceConfigParameterBuilder. Each value equals its
 * field name. The four per-pair keys must keep the form
 * AOA_CALIB_CTRL_RX_ANT_PAIR_<pair>_CH<channel>, because setAoaCalibCtrl builds its key from that
 * pattern and does not use these fields.
 */
public class NxpUwbDeviceConfigParameters {

    /**
     * AntennaRxPairCalibration limits. Provided in 2 bytes per offset
     * i.e. short array and start with antenna id 0
     */
    public static final String DELAY_CALIBRATION_VALUE = "DELAY_CALIBRATION_VALUE";

    /**
     * AoA calibration configuration.
     */
    public static final String AOA_CALIBRATION_CTRL = "AOA_CALIBRATION_CTRL";
    /**
     * Deep power down (DPD) wakeup source.
     */
    public static final String DPD_WAKEUP_SRC = "DPD_WAKEUP_SRC";
    /**
     * Calibration data for the AOA calibration of antenna pair 1 at Channel 5.
     */
    public static final String AOA_CALIB_CTRL_RX_ANT_PAIR_1_CH5 =
            "AOA_CALIB_CTRL_RX_ANT_PAIR_1_CH5";
    /**
     * Calibration data for the AOA calibration of antenna pair 1 at Channel 9.
     */
    public static final String AOA_CALIB_CTRL_RX_ANT_PAIR_1_CH9 =
            "AOA_CALIB_CTRL_RX_ANT_PAIR_1_CH9";
    /**
     * Calibration data for the AOA calibration of antenna pair 2 at Channel 5.
     */
    public static final String AOA_CALIB_CTRL_RX_ANT_PAIR_2_CH5 =
            "AOA_CALIB_CTRL_RX_ANT_PAIR_2_CH5";
    /**
     * Calibration data for the AOA calibration of antenna pair 2 at Channel 9.
     */
    public static final String AOA_CALIB_CTRL_RX_ANT_PAIR_2_CH9 =
            "AOA_CALIB_CTRL_RX_ANT_PAIR_2_CH9";
    /**
     * Average calibrated PDoA rad value.
     */
    public static final String AOA_CALIB_CTRL_AVG_PDOA = "AOA_CALIB_CTRL_AVG_PDOA";
    /**
     * Threshold pdoa rad value.
     */
    public static final String AOA_CALIB_CTRL_THRESHOLD_PDOA =
            "AOA_CALIB_CTRL_THRESHOLD_PDOA";
    /**
     * Absolute configuration of RX_ON Timer of RFRM.
     */
    public static final String INITIAL_RX_ON_OFFSET_ABS = "INITIAL_RX_ON_OFFSET_ABS";
    /**
     * Relative configuration of RX_ON Timer of RFRM.
     */
    public static final String INITIAL_RX_ON_OFFSET_REL = "INITIAL_RX_ON_OFFSET_REL";

}
