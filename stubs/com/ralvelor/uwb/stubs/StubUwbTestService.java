package com.ralvelor.uwb.stubs;

import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbConstants;
import com.ralvelor.uwb.UwbParameterTLV;
import com.ralvelor.uwb.rfTest.IUwbTestAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the RF test part of the "uwb" service. No radio is behind it: it runs one test at a
 * time as plain state and keeps each session's test configuration. StubUwbService hands out its
 * binder.
 */
public class StubUwbTestService extends IUwbTestAdapter.Stub {

    private final Map<Integer, TlvStore> mTestConfigs = new HashMap<>();
    /** The session whose test runs, or null. */
    private Integer mRunningSession;

    @Override
    public synchronized byte startRfTest(int sessionId, byte testMode, byte[] psduData) {
        if (mRunningSession != null) {
            return UwbConstants.UWB_STATUS_SESSION_ACTIVE_ERROR;
        }
        mRunningSession = sessionId;
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public synchronized byte stopRfTest(int sessionId) {
        if (mRunningSession == null || mRunningSession != sessionId) {
            return UwbConstants.UWB_STATUS_SESSION_NOT_ACTIVE;
        }
        mRunningSession = null;
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus setRfTestConfigurations(int sessionId,
            List<UwbParameterTLV> testConfigParamList) {
        return mTestConfigs.computeIfAbsent(sessionId, id -> new TlvStore()).set(testConfigParamList);
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus getRfTestConfigurations(int sessionId,
            List<String> testConfigParamList) {
        return mTestConfigs.computeIfAbsent(sessionId, id -> new TlvStore()).get(testConfigParamList);
    }
}
