/*
 * Gives clients access to the system UWB service through one binder interface held in a static
 * field that every adapter shares. getUwbAdapter must be called first. Its first successful call
 * looks the service up, and it hands out one cached adapter per context. Each other public method
 * forwards its arguments to the service unchanged. On RemoteException the method calls
 * attemptDeadServiceRecovery to fetch the service again, then returns a failure value (false, null
 * or UWB_STATUS_FAILED) and does not retry the call.
 */
package com.ralvelor.uwb;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

public final class UwbAdapter {

    private static final String TAG = "UWB_UwbAdapter";

    private final Context mContext;

    /**
     * Set only after a non-null service was found, so a failed first lookup is tried again on the
     * next getUwbAdapter call.
     */
    private static boolean sIsInitialized = false;
    /**
     * Shared by all adapters and replaced in place by attemptDeadServiceRecovery, so a recovery
     * triggered through any adapter changes the binder every adapter uses.
     */
    private static IUwbAdapter sUwbService;
    private static UwbAdapter sNullContextUwbAdapter;
    /**
     * Cache of adapters keyed by context; nothing in this class removes entries, so each context
     * passed in stays referenced by this map.
     */
    private static HashMap<Context, UwbAdapter> sUwbAdapters = new HashMap<Context, UwbAdapter>();

    UwbAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null when no binder is registered under "uwb". getUwbAdapter treats that as fatal,
     * while attemptDeadServiceRecovery only logs it.
     */
    private static IUwbAdapter getServiceInterface() {

        IBinder binder = ServiceManager.getService("uwb");

        if (binder == null) {
            return null;
        }

        return IUwbAdapter.Stub.asInterface(binder);
    }

    /**
     * if service is dead, try to recover by retrieving service again.
     * when failed, the error is logged and the old service is kept.
     * @param e type of Exception {@link RemoteException}
     */
    void attemptDeadServiceRecovery(Exception e) {
        Log.e(TAG, "UWB service dead - attempting to recover", e);
        IUwbAdapter service = getServiceInterface();
        if (service == null) {
            Log.e(TAG, "could not retrieve UWB service during service recovery");
            return;
        }
        // The request that failed is not replayed; only later calls go through the new binder.
        sUwbService = service;
    }

    /**
     * Synchronized on the class so the one-time lookup and the cache updates cannot interleave,
     * and two threads passing the same context get the same adapter. When no service is found on
     * the first call it throws UnsupportedOperationException, and no adapter is created.
     */
    public static synchronized UwbAdapter getUwbAdapter(Context context) {

        if (!sIsInitialized) {
            sUwbService = getServiceInterface();
            if (sUwbService == null) {
                Log.e(TAG, "could not retrieve UWB service");
                throw new UnsupportedOperationException();
            }
            sIsInitialized = true;
        }

        // A null context gets one shared adapter, created on the first such call.
        if (context == null) {
            if (sNullContextUwbAdapter == null) {
                sNullContextUwbAdapter = new UwbAdapter(null);
            }
            return sNullContextUwbAdapter;
        }
        // The lookup goes through the Context's equals and hashCode, so passing the same context
        // object again returns the adapter created the first time.
        UwbAdapter adapter = sUwbAdapters.get(context);
        if (adapter == null) {
            adapter = new UwbAdapter(context);
            sUwbAdapters.put(context, adapter);
        }
        return adapter;
    }

    /**
     *
     * @param b type of binder object to manage leaked resources
     * @return the result reported by the UWB service, {@code false} on remote failure
     */
    public boolean enable(IBinder b) {

        try {
            Log.i(TAG, "UwbAdapter: enable is invoked");
            return sUwbService.enable(b);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return false;
    }

    public boolean disable(IBinder b) {

        try {
            Log.i(TAG, "UwbAdapter: disable is invoked");
            return sUwbService.disable(b);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return false;
    }

    /**
     * Check whether the UWB service is enabled
     *
     * @return {@code true} if the UWB service is enabled, {@code false} otherwise or on remote failure
     */
    public boolean isUwbServiceEnabled()  {
        try {
            return sUwbService.isUwbServiceEnabled();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return false;
    }

    /**
     * Get UWB device information
     *
     * @return The UWB device configuration info on success, UwbDeviceInfo
     */
    public UwbDeviceInfo getDeviceInfo() {
        try {
            Log.i(TAG, "getDeviceInfo enter: ");
            // Returns null when the service cannot be reached, so callers must null-check the
            // result before using it.
            return sUwbService.getDeviceInfo();
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return null;
    }

    /**
     * The status byte comes straight from the service. UWB_STATUS_FAILED is produced locally only
     * on RemoteException, so a caller cannot tell a remote failure from the service itself
     * reporting that status. The same holds for every byte-returning method below.
     */
    public byte sessionInit(int sessionId, byte sessionType,
                                                    String packageName) {
        try {
            return sUwbService.sessionInit(sessionId, sessionType,
                                                    packageName);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }

    public  byte sessionDeInit(int sessionId) {
        try {
            return sUwbService.sessionDeInit(sessionId);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }

    /**
     * Unlike the byte-returning calls, this returns null on remote failure rather than a status.
     * The list can be the one built by UwbConfigParameterBuilder.get().
     */
    public  UwbConfigParameterReturnStatus setAppConfigurations(int sessionId,
                                                    List<UwbParameterTLV> appConfigParamList) {
        try {
            return sUwbService.setAppConfigurations(sessionId, appConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return null;
    }

    /**
     * Takes parameter names as strings rather than TLVs, and returns null on remote failure.
     */
    public  UwbConfigParameterReturnStatus getAppConfigurations(int sessionId,
                                                    List<String> appConfigParamList) {
        try {
            return sUwbService.getAppConfigurations(sessionId, appConfigParamList);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return null;
    }

    public  byte rangingStart(int sessionId) {
        try {
            return sUwbService.rangingStart(sessionId);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }

    public  byte rangingStop(int sessionId) {
        try {
            return sUwbService.rangingStop(sessionId);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }

    public  byte setRangingDataSamplingRate(int sessionId, byte samplingRate) {
        try {
            return sUwbService.setRangingDataSamplingRate(sessionId, samplingRate);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }

    public  byte enableRangeDataNtf(int sessionId, byte enable) {
        try {
            return sUwbService.enableRangeDataNtf(sessionId, enable);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }

    /**
     * The arrays and the count are passed on as given; nothing here checks their lengths against
     * noOfControlees.
     */
    public  byte controllerMulticastListUpdate(int sessionId, byte action,
                        byte noOfControlees, int[] shortAddress, int[] subSessionId) {
        try {
            Log.i(TAG, "controllerMulticastListUpdate enter: ");
            return sUwbService.controllerMulticastListUpdate(sessionId, action,
                                            noOfControlees, shortAddress, subSessionId);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }

    public  byte sendBlinkData(int sessionId, byte repetitionCount, byte[] appData) {
        try {
            return sUwbService.sendBlinkData(sessionId, repetitionCount, appData);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }

    /**
     * The address and payload arrays are forwarded without any validation in this class.
     */
    public  byte sendData(int sessionId, byte[] address,
                                                    byte[] appData) {
        try {
            return sUwbService.sendData(sessionId, address, appData);
        } catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
        }
        return UwbConstants.UWB_STATUS_FAILED;
    }
}
