/*
 * Wraps the binder interface of a UWB extension service and exposes its calls as instance methods.
 * getNxpUwbAdapter does the one-time setup. It looks up the "uwb" system service, asks it for the
 * extension binder, stores both proxies in static fields shared by every wrapper, and returns a
 * cached wrapper for the given UwbAdapter. Each instance method forwards to the shared extension
 * proxy. On RemoteException it calls attemptDeadServiceRecovery to re-fetch the proxies and
 * returns null or a failure status, without retrying. Because the proxies are static, a recovery
 * triggered through one wrapper is seen by all of them.
 */
package com.ralvelor.uwb.extension;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.ralvelor.uwb.IUwbAdapter;
import com.ralvelor.uwb.UwbAdapter;
import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbConstants;
import com.ralvelor.uwb.UwbParameterTLV;

import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. The private constructor is called only from
 * getNxpUwbAdapter, and only after both service proxies were obtained, so any existing wrapper can
 * reach sNxpUwbService.
 */
public final class NxpUwbAdapter {
    private static final String TAG = "NxpUwbAdapter";
    /**
     * Proxy for the "uwb" system service, used only to obtain the extension binder. Recovery
     * replaces it when a new lookup succeeds.
     */
    private static IUwbAdapter sService;
    /**
     * Proxy that every instance method calls; it is shared by all wrappers.
     */
    private static INxpUwbAdapter sNxpUwbService;
    /**
     * Becomes true only after both lookups succeed. Once it is true, getNxpUwbAdapter skips the
     * lookups and the null check on uwbAdapter.
     */
    static boolean sIsInitialized = false;
    /**
     * One wrapper per UwbAdapter key. Entries are never removed.
     */
    static HashMap<UwbAdapter, NxpUwbAdapter> sNxpUwbAdapters = new HashMap<>();

    private NxpUwbAdapter() {
    }

    /**
     * Synchronized on the class, so setup and the check-then-put on the map run for one caller at
     * a time. On the first call, a null adapter, a missing "uwb" service or a missing extension
     * binder each throws UnsupportedOperationException and leaves sIsInitialized false, so the
     * next call repeats the lookups. Wrappers are found through UwbAdapter's equals and hashCode,
     * so an equal adapter gets back the same wrapper.
     */
    public static synchronized NxpUwbAdapter getNxpUwbAdapter(UwbAdapter uwbAdapter) {
        if (!sIsInitialized) {
            if (uwbAdapter == null) {
                Log.v(TAG, "could not find UWB support");
                throw new UnsupportedOperationException();
            } else {
                sService = getServiceInterface();
                if (sService == null) {
                    Log.e(TAG, "could not retrieve UWB service");
                    throw new UnsupportedOperationException();
                } else {
                    // Must come after sService is assigned, because getNxpUwbAdapterInterface
                    // reads that field and throws when it is null.
                    sNxpUwbService = getNxpUwbAdapterInterface();
                    // sService is already stored at this point, so a failure here leaves it set
                    // while sIsInitialized stays false.
                    if (sNxpUwbService == null) {
                        Log.e(TAG,"could not retrieve NXP UWB service");
                        throw new UnsupportedOperationException();
                    }
                    sIsInitialized = true;
                    NxpUwbAdapter nxpUwbAdapter = sNxpUwbAdapters.get(uwbAdapter);
                    if (nxpUwbAdapter == null) {
                        nxpUwbAdapter = new NxpUwbAdapter();
                        sNxpUwbAdapters.put(uwbAdapter, nxpUwbAdapter);
                    }

                    return nxpUwbAdapter;
                }
            }
        } else {
            // Later calls reuse the proxies from the first successful setup, or the ones that
            // recovery has since replaced.
            NxpUwbAdapter nxpUwbAdapter = sNxpUwbAdapters.get(uwbAdapter);
            if (nxpUwbAdapter == null) {
                nxpUwbAdapter = new NxpUwbAdapter();
                sNxpUwbAdapters.put(uwbAdapter, nxpUwbAdapter);
            }

            return nxpUwbAdapter;
        }
    }

    /**
     * Returns null instead of throwing when the service manager has no "uwb" service. Otherwise
     * asInterface wraps the binder in an IUwbAdapter proxy.
     */
    private static IUwbAdapter getServiceInterface() {
        IBinder b = ServiceManager.getService("uwb");
        return b == null ? null : IUwbAdapter.Stub.asInterface(b);
    }

    /**
     * Usable only once sService is set. A RemoteException while asking for the extension binder is
     * reported as null, the same as when the service returns no binder.
     */
    public static INxpUwbAdapter getNxpUwbAdapterInterface() {
        if (sService == null) {
            throw new UnsupportedOperationException("You need a reference from UwbAdapter to use the  NXP UWB APIs");
        } else {
            try {
                IBinder b = sService.getNxpUwbServiceInterface();
                return b == null ? null : INxpUwbAdapter.Stub.asInterface(b);
            } catch (RemoteException e) {
                return null;
            }
        }
    }

    // Re-fetches both service references after a remote call failed.
    private static void attemptDeadServiceRecovery(Exception e) {
        // The exception is logged with its stack trace. Recovery itself only logs a failed lookup
        // and does not throw.
        Log.e(TAG, "Service dead - attempting to recover", e);
        IUwbAdapter service = getServiceInterface();
        if (service == null) {
            Log.e(TAG, "could not retrieve UWB service during service recovery");
        } else {
            // Each reference is replaced only by a non-null lookup. If the UWB lookup fails, both
            // keep their old values; if only the NXP lookup fails, the NXP reference keeps its own.
            sService = service;
            // sService was assigned just before this call, so getNxpUwbAdapterInterface cannot hit
            // its null-service exception here.
            INxpUwbAdapter nxpService = getNxpUwbAdapterInterface();
            if (nxpService != null) {
                sNxpUwbService = nxpService;
            }
        }
    }

    /**
     * Forwards the session's TLVs unchanged. Null means the remote call failed; the call is not
     * retried after recovery, so a caller must call again to use the refreshed proxies.
     */
    public UwbConfigParameterReturnStatus setExtAppConfigurations(int sessionId, List<UwbParameterTLV> appConfigParamList) {
        try {
            return sNxpUwbService.setExtAppConfigurations(sessionId, appConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    /**
     * Same contract as setExtAppConfigurations, except that the list holds names of parameters to
     * read instead of TLVs.
     */
    public UwbConfigParameterReturnStatus getExtAppConfigurations(int sessionID, List<String> appConfigParamList) {
        try {
            Log.i(TAG, "getExtAppConfigurations enter: ");
            return sNxpUwbService.getExtAppConfigurations(sessionID, appConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    /**
     * Device-level counterpart of setExtAppConfigurations with no session id; it returns null on
     * RemoteException.
     */
    public UwbConfigParameterReturnStatus setExtDeviceConfigurations(List<UwbParameterTLV> deviceConfigParamList) {
        try {
            Log.i(TAG, "setExtDeviceConfigurations enter: ");
            return sNxpUwbService.setExtDeviceConfigurations(deviceConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    public UwbConfigParameterReturnStatus getExtDeviceConfigurations(List<String> deviceConfigParamList) {
        try {
            Log.i(TAG, "getExtDeviceConfigurations enter: ");
            return sNxpUwbService.getExtDeviceConfigurations(deviceConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }


    /**
     * Sends debug TLVs for a session along the same forward-or-recover path, with null on
     * RemoteException.
     */
    public UwbConfigParameterReturnStatus setDebugConfigurations(int sessionId, List<UwbParameterTLV> appConfigParamList) {
        try {
            return sNxpUwbService.setDebugConfigurations(sessionId,appConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    /**
     * status starts as UWB_STATUS_FAILED so the catch can fall through to the return. For example,
     * if the service has died, recovery runs and the caller gets UWB_STATUS_FAILED.
     */
    public byte performBind() {
        byte status = UwbConstants.UWB_STATUS_FAILED;

        try {
            Log.i(TAG, "performBind enter: ");
            status = sNxpUwbService.performBind();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }

        return status;
    }

    /**
     * Same preset-status pattern as performBind: the service's byte is returned unless the call
     * throws RemoteException.
     */
    public byte getBindingStatus() {
        byte status = UwbConstants.UWB_STATUS_FAILED;

        try {
            Log.i(TAG, "getBindingStatus enter: ");
            status = sNxpUwbService.getBindingStatus();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }

        return status;
    }

    /**
     * Returns the NxpUwbBindingCount that the service sent back as a parcel, or null on
     * RemoteException.
     */
    public NxpUwbBindingCount getBindingCount() {
        try {
            Log.i(TAG, "getBindingCount enter: ");
            return sNxpUwbService.getBindingCount();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    /**
     * loopCount and interval are passed to the service unchanged; no range check is done here.
     */
    public byte startLoopBackTest(int loopCount, int interval) {
        byte status = UwbConstants.UWB_STATUS_FAILED;

        try {
            Log.i(TAG, "startLoopBackTest enter: ");
            status = sNxpUwbService.startLoopBackTest(loopCount, interval);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }

        return status;
    }

    public byte startConnectivityTest() {
        byte status = UwbConstants.UWB_STATUS_FAILED;

        try {
            Log.i(TAG, "startConnectivityTest enter: ");
            status = sNxpUwbService.startConnectivityTest();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }

        return status;
    }

    /**
     * calibTable is passed through as given, and a failed remote call yields UWB_STATUS_FAILED.
     */
    public byte setCalibration(byte channelNo, byte paramType, byte[] calibTable) {
        byte status = UwbConstants.UWB_STATUS_FAILED;
        try {
            Log.i(TAG, "setCalibration enter: ");
            status = sNxpUwbService.setCalibration(channelNo, paramType, calibTable);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return status;
    }

    /**
     * Returns the raw bytes from the service for the given channel and parameter type, without
     * parsing them, or null on RemoteException.
     */
    public byte[] getCalibration(byte channelNo, byte paramType) {
        try {
            Log.i(TAG, "getCalibration enter: ");
            return sNxpUwbService.getCalibration(channelNo, paramType);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    public byte[] performCalibration(byte channelNo, byte paramType) {
        try {
            Log.i(TAG, "performCalibration enter: ");
            return sNxpUwbService.performCalibration(channelNo, paramType);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    public byte[] getUwbDeviceTemperature() {
        Log.i(TAG, "getUwbDeviceTemperature enter: ");
        try {
            return sNxpUwbService.getUwbDeviceTemperature();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    public byte uartConnectivityTest(byte[] payload) {
        byte status = UwbConstants.UWB_STATUS_FAILED;

        try {
            Log.i(TAG, "uartConnectivityTest enter: ");
            status = sNxpUwbService.uartConnectivityTest(payload);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }

        return status;
    }

    public byte[] generateSecureTag(byte tagOption) {
        try {
            Log.i(TAG, "generateSecureTag enter: ");
            return sNxpUwbService.generateSecureTag(tagOption);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    /**
     * Returns UWB_STATUS_FAILED directly from the catch instead of presetting a variable, so
     * callers see the same result as with the preset methods.
     */
    public byte verifySecureTag(byte[] cmacTag, byte tagOption, int version) {
        try {
            Log.i(TAG, "verifySecureTag enter: ");
            return sNxpUwbService.verifySecureTag(cmacTag, tagOption, version);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return UwbConstants.UWB_STATUS_FAILED;
        }
    }

    public byte configureTagVersion(int version) {
        try {
            Log.i(TAG, "configureTagVersion enter: ");
            return sNxpUwbService.configureTagVersion(version);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return UwbConstants.UWB_STATUS_FAILED;
        }
    }

    /**
     * The UCI bytes go to the service unchanged and its reply comes back unchanged; null means the
     * remote call failed.
     */
    public byte[] sendRawUci(byte[] rawUCi) {
        Log.i(TAG, "sendRawUci enter: ");
        try {
            return sNxpUwbService.sendRawUci(rawUCi);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    /**
     * Takes CCC session parameters such as the list NxpUwbCccConfigParameterBuilder.get returns,
     * and returns null on RemoteException.
     */
    public UwbConfigParameterReturnStatus setCccAppConfigurations(int sessionId, List<UwbParameterTLV> cccAppConfigParamList) {
        try {
            return sNxpUwbService.setCccAppConfigurations(sessionId, cccAppConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    public UwbConfigParameterReturnStatus getCccAppConfigurations(int sessionId, List<String> cccAppConfigParamList) {
        try {
            return sNxpUwbService.getCccAppConfigurations(sessionId, cccAppConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    public byte configureAuthTagOption(byte deviceTag, byte modelTag, byte[] label) {
        try {
            Log.i(TAG, "configureAuthTagOption enter: ");
            return sNxpUwbService.configureAuthTagOption(deviceTag, modelTag, label);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return UwbConstants.UWB_STATUS_FAILED;
        }
    }

    public List<NxpUwbDeviceCapabilityTlv> getExtDeviceCapability() {
        try {
            return sNxpUwbService.getExtDeviceCapability();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    public byte getAllUwbSessions() {
        byte status = UwbConstants.UWB_STATUS_FAILED;

        try {
            Log.i(TAG, "getAllUwbSessions enter: ");
            status = sNxpUwbService.getAllUwbSessions();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }

        return status;
    }

    public byte setCalibrationIntegrityProtection(byte tagOption, int calibParamBitmask) {
        try {
            Log.i(TAG, "setCalibrationIntegrityProtection enter: ");
            return sNxpUwbService.setCalibrationIntegrityProtection(tagOption, calibParamBitmask);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return UwbConstants.UWB_STATUS_FAILED;
        }
    }

    public byte getRanMultiplier() {
        byte status = UwbConstants.UWB_STATUS_FAILED;

        try {
            Log.i(TAG, "getRanMultiplier enter: ");
            status = sNxpUwbService.getRanMultiplier();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }

        return status;
    }

    public NxpUwbDeviceTimeStamp getUwbDeviceTimeStamp() {
        Log.i(TAG, "getUwbDeviceTimeStamp enter: ");
        try {
            return sNxpUwbService.getUwbDeviceTimeStamp();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }

    public byte eraseURSK(byte numberOfSessionIds, int[] sessionIdsList) {
        byte status = UwbConstants.UWB_STATUS_FAILED;

        try {
            Log.i(TAG, "eraseURSK enter: ");
            status = sNxpUwbService.eraseURSK(numberOfSessionIds, sessionIdsList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }

        return status;
    }

    public byte enableConformanceTest(boolean enable) {
        try {
            return sNxpUwbService.enableConformanceTest(enable);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return UwbConstants.UWB_STATUS_FAILED;
        }
    }

    // Falls back to 100 when the service cannot be reached.
    public int getUwbMaxPpm() {
        // Here the preset is a default value, not a failure code. A failed call therefore returns
        // the same number as a service that reports that default.
        int status = UwbConstants.UWB_DEFAULT_MAX_PPM_VALUE;
        try {
            Log.i(TAG, "getUwbMaxPpm enter: ");
            status = sNxpUwbService.getUwbMaxPpm();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return status;
    }
}
