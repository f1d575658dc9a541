/*
 * String keys naming debug settings, each equal to its own field name and each used by one
 * NxpUwbDebugConfigParameterBuilder setter. Short log-level values for the thread-level setters
 * follow them.
 */
package com.ralvelor.uwb.extension;

public final class NxpUwbDebugConfigParameters {
        public final static String THREAD_SECURE = "THREAD_SECURE";
        public final static String THREAD_SECURE_ISR = "THREAD_SECURE_ISR";
        public final static String THREAD_NON_SECURE_ISR = "THREAD_NON_SECURE_ISR";
        public final static String THREAD_SHELL = "THREAD_SHELL";
        public final static String THREAD_PHY = "THREAD_PHY";
        public final static String THREAD_RANGING = "THREAD_RANGING";
        public final static String CIR_LOG_NTF = "CIR_LOG_NTF";
        public final static String DATA_LOGGER_NTF = "DATA_LOGGER_NTF";
        public final static String PSDU_LOG_NTF = "PSDU_LOG_NTF";
        public final static String RFRAME_LOG_NTF = "RFRAME_LOG_NTF";
        public final static String CIR_CAPTURE_WINDOW = "CIR_CAPTURE_WINDOW";
        /**
         * Zero sets no bits; each other level is a distinct single bit from 0x001 to 0x040, so OR
         * combines them, e.g. TIME_STAMP | SEQ_NO = 0x00C.
         */
        public final static short LOG_LEVEL_DISABLED = 0x000;
        public final static short LOG_LEVEL_ERROR = 0x001;
        public final static short LOG_LEVEL_WARNING = 0x002;
        public final static short LOG_LEVEL_TIME_STAMP = 0x004;
        public final static short LOG_LEVEL_SEQ_NO = 0x008;
        public final static short LOG_LEVEL_INFO_1 = 0x0010;
        public final static short LOG_LEVEL_INFO_2 = 0x0020;
        public final static short LOG_LEVEL_INFO_3 = 0x0040;
 }
