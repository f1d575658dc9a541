/*
 * Binding outcome status codes: 80 success, 81 failure, 82 limit reached.
 */
package com.ralvelor.uwb.extension;

public final class NxpUwbConstants {
    public static final int NXP_UWB_STATUS_BINDING_SUCESSS = 80;
    public static final int NXP_UWB_STATUS_BINDING_FAILED = 81;
    public static final int NXP_UWB_STATUS_BINDING_LIMIT_REACHED = 82;
}
