/*
 * Exercises all three binder contracts the way a caller in another process would reach them. Each
 * test wraps a stub service in a binder that hides its local interface, so `Stub.asInterface`
 * returns the generated Proxy, and every call is marshalled into a Parcel and unpacked by the
 * stub's `onTransact`. The recording subclasses keep the arguments of calls whose return values
 * can't reveal them, and the tests compare those records with what was sent. Within each test the
 * calls run in an order the stubs' state depends on: enable before disable, `sessionInit` before
 * ranging, start before stop.
 */
package com.ralvelor.uwb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralvelor.uwb.extension.INxpUwbAdapter;
import com.ralvelor.uwb.extension.NxpUwbDeviceCapabilityParameters;
import com.ralvelor.uwb.rfTest.IUwbTestAdapter;
import com.ralvelor.uwb.stubs.StubNxpUwbService;
import com.ralvelor.uwb.stubs.StubUwbService;
import com.ralvelor.uwb.stubs.StubUwbTestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Drives every call of the three binder contracts through their Proxy, a Parcel and the Stub's
 * onTransact, as a call from another process would go.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderContractTest {

    /** A binder from "another process": no local interface, and transact hands the parcels on. */
    private static IBinder remote(Binder service) {
        // The dynamic proxy implements only two `IBinder` methods. `queryLocalInterface` answers
        // null, so `asInterface` cannot short-cut to the service object and must marshal.
        // `transact` goes straight to the service's `Binder.transact`, which dispatches to
        // `onTransact`. Any other method throws, so code that needs death links or similar fails
        // loudly instead of passing quietly.
        return (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[] {IBinder.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "queryLocalInterface":
                            return null;
                        case "transact":
                            // The arguments arrive in `IBinder.transact` order: code, request
                            // parcel, reply parcel, flags. The reply parcel the proxy reads from
                            // is the same one the stub wrote into.
                            return service.transact((int) args[0], (Parcel) args[1], (Parcel) args[2], (int) args[3]);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** Remembers the arguments of the calls whose answers don't show them. */
    private static class RecordingUwbService extends StubUwbService {
        /**
         * Holds only the arguments of the latest recorded call, overwritten by the next one, so
         * each check must follow its call directly. Arrays go in as `Arrays.toString` text so that
         * list equality compares their contents.
         */
        List<Object> args;

        @Override
        public synchronized byte sessionInit(int sessionId, byte sessionType, String packageName) {
            // Records before delegating, so the value the proxy receives is still the stub's own
            // answer.
            args = Arrays.asList(sessionId, sessionType, packageName);
            return super.sessionInit(sessionId, sessionType, packageName);
        }

        @Override
        public synchronized byte controllerMulticastListUpdate(int sessionId, byte action,
                byte noOfControlees, int[] shortAddress, int[] subSessionId) {
            args = Arrays.asList(sessionId, action, noOfControlees, Arrays.toString(shortAddress),
                    Arrays.toString(subSessionId));
            return super.controllerMulticastListUpdate(sessionId, action, noOfControlees, shortAddress, subSessionId);
        }

        @Override
        public synchronized byte sendBlinkData(int sessionId, byte repetitionCount, byte[] appData) {
            args = Arrays.asList(sessionId, repetitionCount, Arrays.toString(appData));
            return super.sendBlinkData(sessionId, repetitionCount, appData);
        }

        @Override
        public synchronized byte sendData(int sessionId, byte[] address, byte[] appData) {
            args = Arrays.asList(sessionId, Arrays.toString(address), Arrays.toString(appData));
            return super.sendData(sessionId, address, appData);
        }
    }

    private static class RecordingNxpUwbService extends StubNxpUwbService {
        /**
         * Same role as in the core service: the latest call's arguments only, with arrays turned
         * into text so they compare by content.
         */
        List<Object> args;

        @Override
        public byte startLoopBackTest(int loopCount, int interval) {
            args = Arrays.asList(loopCount, interval);
            return super.startLoopBackTest(loopCount, interval);
        }

        @Override
        public byte setCalibrationIntegrityProtection(byte tagOption, int calibParamBitmask) {
            args = Arrays.asList(tagOption, calibParamBitmask);
            return super.setCalibrationIntegrityProtection(tagOption, calibParamBitmask);
        }

        @Override
        public synchronized byte verifySecureTag(byte[] cmacTag, byte tagOption, int version) {
            args = Arrays.asList(Arrays.toString(cmacTag), tagOption, version);
            return super.verifySecureTag(cmacTag, tagOption, version);
        }

        @Override
        public synchronized byte configureAuthTagOption(byte deviceTag, byte modelTag, byte[] label) {
            args = Arrays.asList(deviceTag, modelTag, Arrays.toString(label));
            return super.configureAuthTagOption(deviceTag, modelTag, label);
        }

        @Override
        public byte enableConformanceTest(boolean enable) {
            args = Collections.singletonList(enable);
            return super.enableConformanceTest(enable);
        }
    }

    /**
     * Builds a single TLV whose length is the byte count of its value; for example, one byte gives
     * length 1.
     */
    private static List<UwbParameterTLV> tlvs(String type, byte... value) {
        return Collections.singletonList(new UwbParameterTLV(type, value.length, value));
    }

    @Test
    public void uwbAdapterCallsCrossTheBinder() throws RemoteException {
        RecordingUwbService service = new RecordingUwbService();
        IUwbAdapter proxy = IUwbAdapter.Stub.asInterface(remote(service));

        assertTrue(proxy.enable(new Binder()));
        assertTrue(proxy.isUwbServiceEnabled());
        assertTrue(proxy.disable(new Binder()));
        assertFalse(proxy.isUwbServiceEnabled());
        // Compared as text because the proxy's device info is rebuilt from the reply parcel, so it
        // is a different object from the service's.
        assertEquals(service.getDeviceInfo().toString(), proxy.getDeviceInfo().toString());

        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.sessionInit(7, UwbConstants.SESSION_TYPE_TESTMODE, "pkg"));
        assertEquals(Arrays.asList(7, UwbConstants.SESSION_TYPE_TESTMODE, "pkg"), service.args);
        // Setting channel 9 and reading it back for the same session 7 shows that the TLV list
        // survives the round trip in both directions.
        UwbConfigParameterReturnStatus set = proxy.setAppConfigurations(7, tlvs("CHANNEL_NUMBER", (byte) 9));
        assertEquals(UwbConstants.UWB_STATUS_OK, set.getStatus());
        assertEquals("CHANNEL_NUMBER", set.getParamList().get(0).getType());
        UwbConfigParameterReturnStatus got = proxy.getAppConfigurations(7, Arrays.asList("CHANNEL_NUMBER"));
        assertArrayEquals(new byte[] {9}, got.getParamList().get(0).getValue());

        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.setRangingDataSamplingRate(7, (byte) 3));
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.enableRangeDataNtf(7, (byte) 2));
        assertEquals(UwbConstants.UWB_STATUS_OK,
                proxy.controllerMulticastListUpdate(7, (byte) 1, (byte) 2, new int[] {10, 11}, new int[] {20, 21}));
        assertEquals(Arrays.asList(7, (byte) 1, (byte) 2, "[10, 11]", "[20, 21]"), service.args);
        // Stopping before starting must report the session as not active. The later stop after
        // `rangingStart` succeeds.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_ACTIVE, proxy.rangingStop(7));
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.rangingStart(7));
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.sendBlinkData(7, (byte) 4, new byte[] {1, 2}));
        assertEquals(Arrays.asList(7, (byte) 4, "[1, 2]"), service.args);
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.sendData(7, new byte[] {3}, new byte[] {4, 5}));
        assertEquals(Arrays.asList(7, "[3]", "[4, 5]"), service.args);
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.rangingStop(7));
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.sessionDeInit(7));
        // A second deinit of the same session is expected to report it as not initialized, so the
        // first call really removed it.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED, proxy.sessionDeInit(7));

        // The test expects the `IBinder` read back from the reply to be the very object the
        // service returned, since both ends share this process.
        assertSame(service.getNxpUwbServiceInterface(), proxy.getNxpUwbServiceInterface());
        assertSame(service.getUwbRfTestServiceInterface(), proxy.getUwbRfTestServiceInterface());
    }

    @Test
    public void nxpUwbAdapterCallsCrossTheBinder() throws RemoteException {
        RecordingNxpUwbService service = new RecordingNxpUwbService();
        // This proxy is built the same way, over the NXP extension contract. Each setter's value
        // is then read back through the matching getter.
        INxpUwbAdapter proxy = INxpUwbAdapter.Stub.asInterface(remote(service));

        proxy.setExtAppConfigurations(1, tlvs("TOA_MODE", (byte) 1));
        assertArrayEquals(new byte[] {1},
                proxy.getExtAppConfigurations(1, Arrays.asList("TOA_MODE")).getParamList().get(0).getValue());
        proxy.setExtDeviceConfigurations(tlvs("DPD_WAKEUP_SRC", (byte) 2));
        assertArrayEquals(new byte[] {2},
                proxy.getExtDeviceConfigurations(Arrays.asList("DPD_WAKEUP_SRC")).getParamList().get(0).getValue());
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.setDebugConfigurations(1, tlvs("CIR_LOG_NTF", (byte) 1)).getStatus());
        proxy.setCccAppConfigurations(1, tlvs("PULSESHAPE_COMBO", (byte) 3));
        assertArrayEquals(new byte[] {3},
                proxy.getCccAppConfigurations(1, Arrays.asList("PULSESHAPE_COMBO")).getParamList().get(0).getValue());

        // Binding status goes from 0 to 1 only through `performBind`.
        assertEquals(0, proxy.getBindingStatus());
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.performBind());
        assertEquals(1, proxy.getBindingStatus());
        assertEquals(service.getBindingCount().toString(), proxy.getBindingCount().toString());

        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.startLoopBackTest(5, 100));
        assertEquals(Arrays.asList(5, 100), service.args);
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.startConnectivityTest());
        // An empty payload is expected to be rejected as an invalid parameter.
        assertEquals(UwbConstants.UWB_STATUS_INVALID_PARAMETER, proxy.uartConnectivityTest(new byte[0]));

        // Calibration data is stored under the byte pair (9, 2). Both getter and perform return
        // it, while the swapped pair (2, 9) finds nothing and comes back null.
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.setCalibration((byte) 9, (byte) 2, new byte[] {7, 8}));
        assertArrayEquals(new byte[] {7, 8}, proxy.getCalibration((byte) 9, (byte) 2));
        assertArrayEquals(new byte[] {7, 8}, proxy.performCalibration((byte) 9, (byte) 2));
        assertNull(proxy.getCalibration((byte) 2, (byte) 9));
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.setCalibrationIntegrityProtection((byte) 1, 0x30));
        assertEquals(Arrays.asList((byte) 1, 0x30), service.args);

        // A tag generated with option 2 must verify under the same option, with version 3 passed
        // alongside it.
        byte[] tag = proxy.generateSecureTag((byte) 2);
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.verifySecureTag(tag, (byte) 2, 3));
        assertEquals(Arrays.asList(Arrays.toString(tag), (byte) 2, 3), service.args);
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.configureTagVersion(3));
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.configureAuthTagOption((byte) 1, (byte) 0, new byte[] {5}));
        assertEquals(Arrays.asList((byte) 1, (byte) 0, "[5]"), service.args);

        assertArrayEquals(service.getUwbDeviceTemperature(), proxy.getUwbDeviceTemperature());
        assertEquals(service.getExtDeviceCapability().toString(), proxy.getExtDeviceCapability().toString());
        assertEquals(NxpUwbDeviceCapabilityParameters.CHANNEL_BITMASK, proxy.getExtDeviceCapability().get(0).getType());
        assertTrue(proxy.getUwbDeviceTimeStamp().getMicroSeconds() < 1_000_000);
        assertEquals(service.getRanMultiplier(), proxy.getRanMultiplier());
        assertEquals(service.getUwbMaxPpm(), proxy.getUwbMaxPpm());
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.getAllUwbSessions());
        // The exact reply bytes are checked, so any change in how the stub answers this raw
        // command shows up here.
        assertArrayEquals(new byte[] {0x41, 0x03, 0, 1, 0}, proxy.sendRawUci(new byte[] {0x21, 0x03, 0, 0}));
        // The same ids pass with option 2 and are refused with option 1, so the option byte alone
        // decides the status.
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.eraseURSK((byte) 2, new int[] {1, 2}));
        assertEquals(UwbConstants.UWB_STATUS_INVALID_PARAMETER, proxy.eraseURSK((byte) 1, new int[] {1, 2}));
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.enableConformanceTest(true));
        assertEquals(Collections.singletonList(true), service.args);
    }

    @Test
    public void uwbTestAdapterCallsCrossTheBinder() throws RemoteException {
        // This contract has no recording subclass, since every check here reads a status or value
        // that the service sends back.
        IUwbTestAdapter proxy = IUwbTestAdapter.Stub.asInterface(remote(new StubUwbTestService()));

        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.setRfTestConfigurations(4, tlvs("T_GAP", (byte) 6)).getStatus());
        assertArrayEquals(new byte[] {6},
                proxy.getRfTestConfigurations(4, Arrays.asList("T_GAP")).getParamList().get(0).getValue());
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.startRfTest(4, UwbConstants.UWB_PER_RX_TEST_MODE, new byte[] {1}));
        // Only session 4 was started, so stopping session 5 is not active while stopping 4
        // succeeds.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_ACTIVE, proxy.stopRfTest(5));
        assertEquals(UwbConstants.UWB_STATUS_OK, proxy.stopRfTest(4));
    }
}
