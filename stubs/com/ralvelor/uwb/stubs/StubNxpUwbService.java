package com.ralvelor.uwb.stubs;

import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbConstants;
import com.ralvelor.uwb.UwbParameterTLV;
import com.ralvelor.uwb.extension.INxpUwbAdapter;
import com.ralvelor.uwb.extension.NxpUwbBindingCount;
import com.ralvelor.uwb.extension.NxpUwbDeviceCapabilityParameters;
import com.ralvelor.uwb.extension.NxpUwbDeviceCapabilityTlv;
import com.ralvelor.uwb.extension.NxpUwbDeviceTimeStamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vendor extension of the "uwb" service. No chip is behind it: bindings,
 * calibration tables, secure tags and configurations are plain state, and every answer is
 * computed from the input. StubUwbService hands out its binder.
 */
public class StubNxpUwbService extends INxpUwbAdapter.Stub {

    private final long mStartNanos = System.nanoTime();
    private final Map<Integer, TlvStore> mExtAppConfigs = new HashMap<>();
    private final Map<Integer, TlvStore> mCccAppConfigs = new HashMap<>();
    private final Map<Integer, TlvStore> mDebugConfigs = new HashMap<>();
    private final TlvStore mDeviceConfig = new TlvStore();
    private boolean mBound;
    private int mBindCount;
    /** Calibration tables by channel (high byte) and parameter type (low byte). */
    private final Map<Integer, byte[]> mCalibrations = new HashMap<>();
    /** The last tag generated for each tag option. */
    private final Map<Byte, byte[]> mSecureTags = new HashMap<>();
    private int mTagCounter;
    private int mTagVersion;
    private byte[] mAuthTagOption;

    private static TlvStore of(Map<Integer, TlvStore> configs, int sessionId) {
        return configs.computeIfAbsent(sessionId, id -> new TlvStore());
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus setExtAppConfigurations(int sessionId,
            List<UwbParameterTLV> appConfigParamList) {
        return of(mExtAppConfigs, sessionId).set(appConfigParamList);
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus getExtAppConfigurations(int sessionId,
            List<String> appConfigParamList) {
        return of(mExtAppConfigs, sessionId).get(appConfigParamList);
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus setExtDeviceConfigurations(
            List<UwbParameterTLV> deviceConfigParamList) {
        return mDeviceConfig.set(deviceConfigParamList);
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus getExtDeviceConfigurations(
            List<String> deviceConfigParamList) {
        return mDeviceConfig.get(deviceConfigParamList);
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus setDebugConfigurations(int sessionId,
            List<UwbParameterTLV> appConfigParamList) {
        return of(mDebugConfigs, sessionId).set(appConfigParamList);
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus setCccAppConfigurations(int sessionId,
            List<UwbParameterTLV> cccAppConfigParamList) {
        return of(mCccAppConfigs, sessionId).set(cccAppConfigParamList);
    }

    @Override
    public synchronized UwbConfigParameterReturnStatus getCccAppConfigurations(int sessionId,
            List<String> cccAppConfigParamList) {
        return of(mCccAppConfigs, sessionId).get(cccAppConfigParamList);
    }

    @Override
    public synchronized byte performBind() {
        mBound = true;
        mBindCount++;
        return UwbConstants.UWB_STATUS_OK;
    }

    /** 1 when bound, 0 when not. */
    @Override
    public synchronized byte getBindingStatus() {
        return (byte) (mBound ? 1 : 0);
    }

    @Override
    public synchronized NxpUwbBindingCount getBindingCount() {
        return new NxpUwbBindingCount(UwbConstants.UWB_STATUS_OK, mBound ? 1 : 0, mBindCount, mBindCount);
    }

    @Override
    public byte startLoopBackTest(int loopCount, int interval) {
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public byte startConnectivityTest() {
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public byte uartConnectivityTest(byte[] payload) {
        return (byte) (payload == null || payload.length == 0
                ? UwbConstants.UWB_STATUS_INVALID_PARAMETER : UwbConstants.UWB_STATUS_OK);
    }

    @Override
    public synchronized byte setCalibration(byte channelNo, byte paramType, byte[] calibTable) {
        mCalibrations.put(calibrationKey(channelNo, paramType), calibTable);
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public synchronized byte[] getCalibration(byte channelNo, byte paramType) {
        return mCalibrations.get(calibrationKey(channelNo, paramType));
    }

    @Override
    public synchronized byte[] performCalibration(byte channelNo, byte paramType) {
        return mCalibrations.get(calibrationKey(channelNo, paramType));
    }

    private static int calibrationKey(byte channelNo, byte paramType) {
        return (channelNo & 0xFF) << 8 | (paramType & 0xFF);
    }

    @Override
    public byte setCalibrationIntegrityProtection(byte tagOption, int calibParamBitmask) {
        return UwbConstants.UWB_STATUS_OK;
    }

    /** A tag made of the option and a counter, so no two tags are alike. */
    @Override
    public synchronized byte[] generateSecureTag(byte tagOption) {
        mTagCounter++;
        byte[] tag = {tagOption, (byte) (mTagCounter >> 24), (byte) (mTagCounter >> 16),
                (byte) (mTagCounter >> 8), (byte) mTagCounter};
        mSecureTags.put(tagOption, tag);
        return tag;
    }

    @Override
    public synchronized byte verifySecureTag(byte[] cmacTag, byte tagOption, int version) {
        byte[] last = mSecureTags.get(tagOption);
        return (byte) (last != null && Arrays.equals(last, cmacTag)
                ? UwbConstants.UWB_STATUS_OK : UwbConstants.UWB_STATUS_FAILED);
    }

    @Override
    public synchronized byte configureTagVersion(int version) {
        mTagVersion = version;
        return UwbConstants.UWB_STATUS_OK;
    }

    @Override
    public synchronized byte configureAuthTagOption(byte deviceTag, byte modelTag, byte[] label) {
        mAuthTagOption = new byte[] {deviceTag, modelTag};
        return UwbConstants.UWB_STATUS_OK;
    }

    /** The stand-in device's temperature: 25 degrees Celsius. */
    @Override
    public byte[] getUwbDeviceTemperature() {
        return new byte[] {25};
    }

    @Override
    public List<NxpUwbDeviceCapabilityTlv> getExtDeviceCapability() {
        List<NxpUwbDeviceCapabilityTlv> capabilities = new ArrayList<>();
        // Channels 5 and 9.
        capabilities.add(new NxpUwbDeviceCapabilityTlv(NxpUwbDeviceCapabilityParameters.CHANNEL_BITMASK,
                2, new byte[] {0x02, 0x20}));
        capabilities.add(new NxpUwbDeviceCapabilityTlv(NxpUwbDeviceCapabilityParameters.SUPPORTED_PROTOCOL_VERSION,
                2, new byte[] {0x01, 0x00}));
        capabilities.add(new NxpUwbDeviceCapabilityTlv(NxpUwbDeviceCapabilityParameters.UWBS_INBAND_DATA_MAX_BLOCKS,
                1, new byte[] {8}));
        return capabilities;
    }

    /** The time since the stand-in started. */
    @Override
    public NxpUwbDeviceTimeStamp getUwbDeviceTimeStamp() {
        long micros = (System.nanoTime() - mStartNanos) / 1000;
        return new NxpUwbDeviceTimeStamp((int) (micros / 1_000_000), (int) (micros % 1_000_000));
    }

    @Override
    public byte getRanMultiplier() {
        return 1;
    }

    @Override
    public int getUwbMaxPpm() {
        return StubUwbService.MAX_PPM;
    }

    @Override
    public byte getAllUwbSessions() {
        return UwbConstants.UWB_STATUS_OK;
    }

    /**
     * Answers a UCI response to the command: message type response, the command's group and
     * opcode, a one-byte payload with status OK. A command shorter than its header gets null.
     */
    @Override
    public byte[] sendRawUci(byte[] rawUci) {
        if (rawUci == null || rawUci.length < 4) {
            return null;
        }
        return new byte[] {(byte) (0x40 | (rawUci[0] & 0x0F)), (byte) (rawUci[1] & 0x3F), 0x00, 0x01,
                UwbConstants.UWB_STATUS_OK};
    }

    @Override
    public byte eraseURSK(byte numberOfSessionIds, int[] sessionIdsList) {
        return (byte) (sessionIdsList != null && numberOfSessionIds == sessionIdsList.length
                ? UwbConstants.UWB_STATUS_OK : UwbConstants.UWB_STATUS_INVALID_PARAMETER);
    }

    @Override
    public byte enableConformanceTest(boolean enable) {
        return UwbConstants.UWB_STATUS_OK;
    }
}
