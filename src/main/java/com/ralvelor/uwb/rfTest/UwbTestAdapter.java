package com.ralvelor.uwb.rfTest;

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
 * This class provides methods to perform UWB RF TEST operations and retrieving UWB results.
 * This class internally interacts with {@link IUwbTestAdapter} interface and Stack.
 */
 public final class UwbTestAdapter {

	private static final String TAG = "UWB_RfTestUwbAdapter";
	/**
	 * Shared by all instances and replaced during dead-service recovery.
	 */
	private static IUwbTestAdapter sUwbRfTestService;
	private static IUwbAdapter sService;
	/**
	 * Holds one instance per UwbAdapter key, relying on UwbAdapter's equals and hashCode. Entries
	 * are never removed.
	 */
	static HashMap<UwbAdapter, UwbTestAdapter> sUwbTestAdapters = new HashMap<UwbAdapter, UwbTestAdapter>();
	static boolean sIsInitialized = false;
    /**
     * Private constructor; instances are obtained through {@link #getUwbTestAdapter(UwbAdapter)}.
     */
    private UwbTestAdapter() {
    }
    /**
     * Helper to get the UwbTestAdapter for the given UwbAdapter.
     * Most users of this class should use this method to get the UwbTestAdapter.
     *
     * <p>Returns one instance per UwbAdapter; throws {@link UnsupportedOperationException}
     * if the adapter is null or the UWB / UWB RF TEST service is not available.
     */
    public static synchronized UwbTestAdapter getUwbTestAdapter(UwbAdapter adapter) {
        // sIsInitialized is set only after both services resolve, so a call that throws leaves it
        // false and the next call retries. The null-adapter check runs only until initialization
        // succeeds.
        if (!sIsInitialized) {
            if (adapter == null) {
                Log.v(TAG, "could not find UWB support");
                throw new UnsupportedOperationException();
            }
            // Must come before getUwbTestAdapterInterface, which throws when sService is null.
            sService = getServiceInterface();
            if (sService == null) {
                Log.e(TAG, "could not retrieve UWB service");
                throw new UnsupportedOperationException();
            }
            

            sUwbRfTestService = getUwbTestAdapterInterface();
            if (sUwbRfTestService == null) {
                Log.e(TAG, "could not retrieve UWB-RF_TEST service");
                throw new UnsupportedOperationException();
            }
            sIsInitialized = true;
        }
        UwbTestAdapter uwbRfTestAdapter = sUwbTestAdapters.get(adapter);
        if (uwbRfTestAdapter == null) {
        	uwbRfTestAdapter = new UwbTestAdapter();
            sUwbTestAdapters.put(adapter, uwbRfTestAdapter);
        }
        return uwbRfTestAdapter;
    }

    private static IUwbAdapter getServiceInterface() {
         final IBinder b = ServiceManager.getService("uwb");
         if (b == null) {
             return null;
         }
         return IUwbAdapter.Stub.asInterface(b);
     }
    /**
     * Return IUwbTestAdapter interface using UwbTestAdapter
     */
  
    public static IUwbTestAdapter getUwbTestAdapterInterface() {
        if (UwbTestAdapter.sService == null) {
            throw new UnsupportedOperationException("You need a reference from UwbAdapter to use the  NXP UWB APIs");
        }
        try {
            final IBinder b = UwbTestAdapter.sService.getUwbRfTestServiceInterface();
            if (b == null) {
                return null;
            }
            return IUwbTestAdapter.Stub.asInterface(b);
        }
        catch (RemoteException e) {
            // A remote failure is reported as null, the same as an absent test service, so callers
            // cannot tell the two apart.
            return null;
        }
    }
    /**
     * This API helps in attempting dead service recovery.
     * This helps in connecting again to the UWB service.
     */
    private static void attemptDeadServiceRecovery(final Exception e) {
        Log.e(TAG, "Service dead - attempting to recover", e);
        final IUwbAdapter service = getServiceInterface();
        if (service == null) {
            Log.e(TAG, "could not retrieve UWB service during service recovery");
            return;
        }
        // The UWB handle is rebound. The test service handle is fetched from the newly obtained UWB
        // service and kept as it was when that service has none.
        UwbTestAdapter.sService = service;
        final IUwbTestAdapter rfTestService = getUwbTestAdapterInterface();
        if (rfTestService != null) {
            UwbTestAdapter.sUwbRfTestService = rfTestService;
        }
    }
      /**
       * Start the UWB RF Test for the specified sessionId and test mode.
       *
       * @return status byte from the service, or 1 if the service call failed.
       */
   
    public byte startRfTest(int sessionId, byte testMode,byte psduData[]) {
        try {
        	return sUwbRfTestService.startRfTest(sessionId, testMode, psduData);
        }
        catch (RemoteException e) {
            // The failed call is not retried after recovery. The value 1 is returned as the
            // failure status.
            attemptDeadServiceRecovery(e);
            return UwbConstants.UWB_STATUS_FAILED;
        }
    }
    /**
     * Stop UWB RF Test for the specified sessionId .
     *
     * @return status byte from the service, or 1 if the service call failed.
     */
    
    public byte stopRfTest(int sessionId)  {
        try {
            return sUwbRfTestService.stopRfTest(sessionId);
        }
        catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return UwbConstants.UWB_STATUS_FAILED;
        }
    }  
    /**
     * Set RF TEST specific configurations such as RANDOMIZE_PSDU.
     *
     *This Api is used to set Test specific configurations only.
     *@param sessionId is Session ID
     *@param testConfigParamList - list of RF test configuration parameters
     *@return it will return {@link UwbConfigParameterReturnStatus} object, or null if the service call failed
     */
    public UwbConfigParameterReturnStatus setRfTestConfigurations(int sessionId,List<UwbParameterTLV> testConfigParamList) {

        try {
          return sUwbRfTestService.setRfTestConfigurations(sessionId,testConfigParamList);
        }
        catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }
    /**
     * Get specific RF Test Configurations
     *
     * @return UwbConfigParameterReturn status {@link UwbConfigParameterReturnStatus} object, or null if the service call failed
     */
    public UwbConfigParameterReturnStatus getRfTestConfigurations(int sessionId,List<String> testConfigParamList) {

        try {
        	Log.i(TAG,"getRfTestConfigurations enter: ");
        	return sUwbRfTestService.getRfTestConfigurations(sessionId,testConfigParamList);
        }
        catch (RemoteException e) {
            attemptDeadServiceRecovery(e);
            return null;
        }
    }
}
