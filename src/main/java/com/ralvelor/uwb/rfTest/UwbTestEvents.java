package com.ralvelor.uwb.rfTest;

/**
 * Keys and broadcast action strings for RF test results. The sending and receiving sides must use
 * identical values.
 */
public final class UwbTestEvents {

	/**
	 * There is one data key for each of the four test kinds (periodic TX, PER RX, loopback, RX
	 * test), matching the four actions below.
	 */
	public static final String UWB_PERIODIC_TX_DATA_KEY = "UWB_PERIODIC_TX_DATA";
	public static final String UWB_PER_RX_DATA_KEY = "UWB_PER_RX_DATA";
	public static final String UWB_LOOPBACK_DATA_KEY = "UWB_LOOPBACK_DATA";
	public static final String UWB_RX_TEST_DATA_KEY = "UWB_RX_TEST_DATA";

    /**
     * @hide
     */
    public static final String READ_NOTIFICATION_PERMISSION =
            "com.android.uwb.READ_NOTIFICATION";
    /**
     * Broadcast Action: periodic TX test data received.
     */
    public static final String ACTION_PERIODIC_TX_DATA_RECEIVED =
            "uwb.intent.action.PERIODIC_TX_DATA";
	/**
	 * Broadcast Action: PER RX test data received.
	 */
	public static final String ACTION_PER_RX_DATA_RECEIVED =
			"uwb.intent.action.PER_RX_DATA";
    /**
     * Broadcast Action: loopback test data received.
     */
    public static final String ACTION_UWB_LOOPBACK_DATA_RECEIVED =
            "uwb.intent.action.UWB_LOOPBACK_DATA";
    /**
     * Broadcast Action: RX test data received.
     */
    public static final String ACTION_UWB_RX_TEST_DATA_RECEIVED =
            "uwb.intent.action.UWB_RX_TEST_DATA";


}
