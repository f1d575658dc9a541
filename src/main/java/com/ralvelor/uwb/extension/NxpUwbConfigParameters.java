/*
 * String keys naming the extension configuration parameters; each constant's text equals its own
 * field name. NxpUwbConfigParameterBuilder uses every one of them as the type of exactly one
 * setter's TLV. Changing a string changes the type every TLV built from it carries, while renaming
 * only the field leaves built TLVs unchanged.
 */
package com.ralvelor.uwb.extension;

/**
 * Not final and has an implicit public constructor, though it holds only static constants, so
 * instances carry no data.
 */
public class NxpUwbConfigParameters {
        public final static String TOA_MODE = "TOA_MODE";
        public final static String CIR_CAPTURE_MODE = "CIR_CAPTURE_MODE";
        public final static String MAC_PAYLOAD_ENCRYPTION = "MAC_PAYLOAD_ENCRYPTION";
        public final static String SESSION_SYNC_ATTEMPTS = "SESSION_SYNC_ATTEMPTS";
        public final static String SESSION_SCHED_ATTEMPTS = "SESSION_SCHED_ATTEMPTS";
        public final static String SCHED_STATUS_NTF = "SCHED_STATUS_NTF";
        public final static String TX_POWER_DELTA_FCC = "TX_POWER_DELTA_FCC";
        public final static String DUAL_AOA_PREAMBLE_STS = "DUAL_AOA_PREAMBLE_STS";
        public final static String TX_POWER_TEMP_COMPENSATION = "TX_POWER_TEMP_COMPENSATION";
        public final static String RX_ANTENNA_POLARIZATION_OPTION = "RX_ANTENNA_POLARIZATION_OPTION";
        public final static String SESSION_INBAND_DATA_TX_BLOCKS = "SESSION_INBAND_DATA_TX_BLOCKS";
        public final static String SESSION_INBAND_DATA_RX_BLOCKS = "SESSION_INBAND_DATA_RX_BLOCKS";
        /**
         * Distinct from RX_ANTENNA_SELECTION below; the builder writes this one from
         * setRxAntennaSelectionRfm.
         */
        public final static String RX_ANTENNA_SELECTION_RFM = "RX_ANTENNA_SELECTION_RFM";
        public final static String SUSPEND_RANGING = "SUSPEND_RANGING";
        public final static String ADAPTIVE_HOPPING_THRESHOLD = "ADAPTIVE_HOPPING_THRESHOLD";
        public final static String MAX_CONTENTION_PHASE_LEN = "MAX_CONTENTION_PHASE_LEN";
        public final static String CONTENTION_PHASE_UPDATE_LEN = "CONTENTION_PHASE_UPDATE_LEN";
        public final static String RX_MODE = "RX_MODE";
        /**
         * Written by setAntennaPairSelection, whose name does not match this key.
         */
        public final static String ANTENNA_CONFIG_SELECTION = "ANTENNA_CONFIG_SELECTION";
        public final static String RX_ANTENNA_SELECTION = "RX_ANTENNA_SELECTION";
        public final static String TX_ANTENNA_SELECTION = "TX_ANTENNA_SELECTION";
        public final static String AUTHENTICITY_TAG = "AUTHENTICITY_TAG";
        public final static String DATA_TRANSFER_MODE = "DATA_TRANSFER_MODE";
 }
