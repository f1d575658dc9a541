package com.ralvelor.uwb.extension;

/** @hide */
public final class NxpUwbEvents {

  /**
   * Key of parcelable extra present in the {@link #ACTION_RFRAME_DATA_RECEIVED} intent.
   *
   * The value indicate the RframeEvent received.
   */
  public static final String UWB_RFRAME_DATA_KEY = "UWB_RFRAME_DATA";

  /**
   * Key of parcelable extra present in the {@link #ACTION_GET_BINDING_STATUS_RECEIVED} intent.
   *
   * The value indicate the get binding status event.
   */
  public static final String UWB_GET_BINDING_STATUS_KEY = "UWB_GET_BINDING_STATUS";

  /**
   * Key of parcelable extra present in the {@link #ACTION_BINDING_STATUS_RECEIVED} intent.
   *
   * The value indicate the binding status event.
   */
  public static final String UWB_BIND_STATUS_KEY = "UWB_BIND_STATUS";

  /**
   * Key of parcelable extra present in the {@link #ACTION_LOOP_TEST_STATUS_RECEIVED} intent.
   *
   * The value indicate the loop test status event.
   */
  public static final String UWB_LOOP_TEST_STATUS_KEY = "UWB_LOOP_TEST_STATUS";

  /**
   * Key of parcelable extra present in the {@link #ACTION_CONNECTIVITY_TEST_STATUS_RECEIVED} intent.
   *
   * The value indicate the connectivity test status event.
   */
  public static final String UWB_CONNECTIVITY_TEST_STATUS_KEY = "UWB_CONNECTIVITY_TEST_STATUS";

  /**
   * Key of parcelable extra present in the {@link #ACTION_UART_CONNECTIVITY_TEST_STATUS_RECEIVED} intent.
   *
   * The value indicate the UART connectivity test status event.
   */
  public static final String UWB_UART_CONNECTIVITY_TEST_STATUS_KEY = "UWB_UART_CONNECTIVITY_TEST_STATUS";

  /**
   * Key of parcelable extra present in the {@link #ACTION_URSK_DELETE_STATUS_RECEIVED} intent.
   *
   * The value indicate the URSK delete status event.
   */
  public static final String URSK_DELETE_STATUS_KEY = "URSK_DELETE_STATUS";

  /**
   * Key of parcelable extra present in the {@link #ACTION_RAW_NOTIFICATION_RECEIVED} intent.
   *
   * The value indicate RAW notification event.
   */
  public static final String RAW_NOTIFICATION_KEY = "RAW_NOTIFICATION";
  /**
   * Permission required to read the Uwb notifications.
   */
  public static final String READ_NOTIFICATION_PERMISSION =
          "com.android.uwb.READ_NOTIFICATION";

  /**
   * Broadcast intent action indicating Rframe data received.
   *
   * <p> To receive this data, apps will need to declare as uwb observers:
   * @see {#READ_NOTIFICATION_PERMISSION}
   */
  public static final String ACTION_RFRAME_DATA_RECEIVED =
          "uwb.intent.action.RFRAME_SESSION_DATA";

  /**
   * Broadcast intent action indicating Binding status received.
   *
   * <p>To receive this data, apps will need to declare as uwb observers:
   * @see {#READ_NOTIFICATION_PERMISSION}
   */
  public static final String ACTION_BINDING_STATUS_RECEIVED =
          "uwb.intent.action.BIND_STATUS";
  /**
   * Broadcast intent action indicating Get Binding status received.
   *
   * <p>To receive this data, apps will need to declare as uwb observers:
   * @see {#READ_NOTIFICATION_PERMISSION}
   */
  public static final String ACTION_GET_BINDING_STATUS_RECEIVED =
          "uwb.intent.action.GET_BIND_STATUS";

  /**
   * Broadcast intent action indicating Loop test status received.
   *
   * <p>To receive this data, apps will need to declare as uwb observers:
   * @see {#READ_NOTIFICATION_PERMISSION}
   */
  public static final String ACTION_LOOP_TEST_STATUS_RECEIVED =
          "uwb.intent.action.LOOP_TEST_STATUS";


  /**
   * Broadcast intent action indicating Connectivity test status received.
   *
   * <p>To receive this data, apps will need to declare as uwb observers:
   * @see {#READ_NOTIFICATION_PERMISSION}
   */
  public static final String ACTION_CONNECTIVITY_TEST_STATUS_RECEIVED =
          "uwb.intent.action.CONNECTIVITY_TEST_STATUS";

  /**
   * Broadcast intent action indicating UART Connectivity test status received.
   *
   * <p>To receive this data, apps will need to declare as uwb observers:
   * @see {#READ_NOTIFICATION_PERMISSION}
   */
  public static final String ACTION_UART_CONNECTIVITY_TEST_STATUS_RECEIVED =
          "uwb.intent.action.UART_CONNECTIVITY_TEST_STATUS";

  /**
   * Broadcast intent action indicating URSK delete status received.
   *
   * <p>To receive this data, apps will need to declare as uwb observers:
   * @see {#READ_NOTIFICATION_PERMISSION}
   */
  public static final String ACTION_URSK_DELETE_STATUS_RECEIVED =
          "uwb.intent.action.URSK_DELETE_STATUS";
  /**
   * Broadcast intent action indicating RAW notification received.
   *
   * <p>To receive this data, apps will need to declare as uwb observers:
   * @see {#READ_NOTIFICATION_PERMISSION}
   */
  public static final String ACTION_RAW_NOTIFICATION_RECEIVED =
          "uwb.intent.action.RAW_NOTIFICATION_RECEIVED";
}
