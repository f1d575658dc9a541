package com.ralvelor.uwb.stubs;

import android.os.IBinder;

import com.ralvelor.uwb.IUwbAdapter;
import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbConstants;
import com.ralvelor.uwb.UwbDeviceInfo;
import com.ralvelor.uwb.UwbParameterTLV;

import org.robolectric.shadows.ShadowServiceManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the "uwb" system service, which on a phone is the platform's UWB service driving
 * the chip. No radio is behind it: it keeps plain state (enabled flag, open sessions, their
 * configurations, which of them range) and computes every answer from its input.
 */
public class StubUwbService extends IUwbAdapter.Stub {

    /** The stand-in device's clock tolerance, in ppm. */
    static final int MAX_PPM = 20;

    private static StubUwbService sInstance;

    private final StubNxpUwbService mNxpService = new StubNxpUwbService();
    private final StubUwbTestService mRfTestService = new StubUwbTestService();
    private boolean mEnabled;
    /** Open sessions, each with its application configuration. */
    private final Map<Integer, TlvStore> mSessions = new HashMap<>();
    private final Set<Integer> mRanging = new HashSet<>();

    /**
     * Registers one shared instance as "uwb". The adapters keep the service for the whole process,
     * so every test of a process has to talk to the same instance.
     */
    public static synchronized void install() {
        if (sInstance == null) {
            sInstance = new StubUwbService();
        }
        ShadowServiceManager.addBinderService("uwb", IUwbAdapter.class, sInstance);
    }

    @Override
    public synchronized boolean enable(IBinder b) {
        mEnabled = true;
        return true;
    }

    @Override
    public synchronized boolean disable(IBinder b) {
        mEnabled = false;
        return true;
    }

    @Override
    public synchronized boolean isUwbServiceEnabled() {
        return mEnabled;
    }

    @Override
    public UwbDeviceInfo getDeviceInfo() {
        // The name goes in as the chip reports it, last byte first; UwbDeviceInfo turns it round.
        return new UwbDeviceInfo(1, 1, 1, 3, 1, 3, 1, 1,
                "BWU-BUTS".getBytes(StandardCharsets.US_ASCII), 0, 1, 1, 0, 0, 1, 0, 0,
                new byte[] {0x5A, 0x00, 0x00, 0x01}, 2, 0, 0, 2, 0, 0, MAX_PPM);
    }

    @Override
    public synchronized byte sessionInit(int sessionId, byte sessionType, String packageName) {
        if (mSessions.containsKey(sessionId)) {
            return UwbConstants.UWB_STATUS_SESSION_DUPLICATE;
        }
        mSessions.put(sessionId, new TlvStore());
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public synchronized byte sessionDeInit(int sessionId) {
        if (mSessions.remove(sessionId) == null) {
            return UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED;
        }
        mRanging.remove(sessionId);
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus setAppConfigurations(int sessionId,
            List<UwbParameterTLV> appConfigParamList) {
        TlvStore config = mSessions.get(sessionId);
        return config == null ? notInitialized() : config.set(appConfigParamList);
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus getAppConfigurations(int sessionId,
            List<String> appConfigParamList) {
        TlvStore config = mSessions.get(sessionId);
        return config == null ? notInitialized() : config.get(appConfigParamList);
    }

    @Override
    public synchronized byte rangingStart(int sessionId) {
        if (!mSessions.containsKey(sessionId)) {
            return UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED;
        }
        mRanging.add(sessionId);
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public synchronized byte rangingStop(int sessionId) {
        byte status = rangingStatus(sessionId);
        mRanging.remove(sessionId);
        return status;
    }

    @Override
    public synchronized byte setRangingDataSamplingRate(int sessionId, byte samplingRate) {
        return openStatus(sessionId);
    }

    @Override
    public synchronized byte enableRangeDataNtf(int sessionId, byte enable) {
        return openStatus(sessionId);
    }

    @Override
    public synchronized byte controllerMulticastListUpdate(int sessionId, byte action,
            byte noOfControlees, int[] shortAddress, int[] subSessionId) {
        return openStatus(sessionId);
    }

    @Override
    public synchronized byte sendBlinkData(int sessionId, byte repetitionCount, byte[] appData) {
        return rangingStatus(sessionId);
    }

    @Override
    public synchronized byte sendData(int sessionId, byte[] address, byte[] appData) {
        return rangingStatus(sessionId);
    }

    @Override
    public IBinder getNxpUwbServiceInterface() {
        return mNxpService;
    }

    @Override
    public IBinder getUwbRfTestServiceInterface() {
        return mRfTestService;
    }

    private byte openStatus(int sessionId) {
        return (byte) (mSessions.containsKey(sessionId)
                ? UwbConstants.UWB_STATUS_OK : UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED);
    }

    /** OK for a ranging session, else why it can't range. */
    private byte rangingStatus(int sessionId) {
        if (!mSessions.containsKey(sessionId)) {
            return UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED;
        }
        return (byte) (mRanging.contains(sessionId)
                ? UwbConstants.UWB_STATUS_OK : UwbConstants.UWB_STATUS_SESSION_NOT_ACTIVE);
    }

    private static UwbConfigParameterReturnStatus notInitialized() {
        return new UwbConfigParameterReturnStatus(UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED,
                new ArrayList<UwbParameterTLV>());
    }
}
