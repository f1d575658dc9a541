/*
 * Exercises the extension adapter built on top of a UwbAdapter, with StubUwbService installed in
 * each setUp. It covers the extra configuration families, binding, self tests, calibration
 * storage, secure tag checks, device queries and raw UCI commands. The expected values are traced
 * from the answers StubNxpUwbService computes from its inputs.
 */
package com.ralvelor.uwb.extension;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralvelor.uwb.UwbAdapter;
import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbConstants;
import com.ralvelor.uwb.stubs.StubUwbService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** NxpUwbAdapter's calls against the stand-in of the vendor extension. */
@RunWith(RobolectricTestRunner.class)
public class NxpUwbAdapterTest {

    private UwbAdapter mUwbAdapter;
    private NxpUwbAdapter mAdapter;

    @Before
    public void setUp() {
        StubUwbService.install();
        mUwbAdapter = UwbAdapter.getUwbAdapter(RuntimeEnvironment.getApplication());
        // The extension adapter is fetched for a given UwbAdapter and cached per instance, which
        // the next test checks.
        mAdapter = NxpUwbAdapter.getNxpUwbAdapter(mUwbAdapter);
    }

    /**
     * Returns the value of the TLV at the given index of a returned list.
     */
    private static byte[] valueOf(UwbConfigParameterReturnStatus status, int index) {
        return status.getParamList().get(index).getValue();
    }

    @Test
    public void getNxpUwbAdapterKeepsOneAdapterPerUwbAdapter() {
        assertSame(mAdapter, NxpUwbAdapter.getNxpUwbAdapter(mUwbAdapter));
    }

    @Test
    public void extendedConfigurations() {
        // No sessionInit is needed here, since StubNxpUwbService creates each session's
        // configuration store on first use.
        mAdapter.setExtAppConfigurations(1, new NxpUwbConfigParameterBuilder().setRxMode((byte) 2).get());
        UwbConfigParameterReturnStatus app = mAdapter.getExtAppConfigurations(1,
                Arrays.asList(NxpUwbConfigParameters.RX_MODE));
        assertEquals(UwbConstants.UWB_STATUS_OK, app.getStatus());
        assertArrayEquals(new byte[] {2}, valueOf(app, 0));

        // Device configuration is not tied to a session, so it has a single store.
        mAdapter.setExtDeviceConfigurations(new NxpUwbDeviceConfigParameterBuilder().setDpdWakeupSrc((byte) 3).get());
        assertArrayEquals(new byte[] {3}, valueOf(mAdapter.getExtDeviceConfigurations(
                Arrays.asList(NxpUwbDeviceConfigParameters.DPD_WAKEUP_SRC)), 0));

        UwbConfigParameterReturnStatus debug = mAdapter.setDebugConfigurations(1,
                new NxpUwbDebugConfigParameterBuilder().setCirLog((byte) 1).get());
        assertEquals(UwbConstants.UWB_STATUS_OK, debug.getStatus());
        // The builder's setCirLog parameter is expected to come back under the CIR_LOG_NTF name.
        assertEquals(NxpUwbDebugConfigParameters.CIR_LOG_NTF, debug.getParamList().get(0).getType());

        mAdapter.setCccAppConfigurations(1, new NxpUwbCccConfigParameterBuilder().setUwbConfigId((short) 0x0102).get());
        // The short 0x0102 is stored big-endian as {1, 2}.
        assertArrayEquals(new byte[] {1, 2}, valueOf(mAdapter.getCccAppConfigurations(1,
                Arrays.asList(NxpUwbCccConfigParameters.UWB_CONFIG_ID)), 0));
        // CCC configuration is kept per session, so session 2 has no UWB_CONFIG_ID and reports
        // INVALID_PARAMETER.
        assertEquals(UwbConstants.UWB_STATUS_INVALID_PARAMETER, mAdapter.getCccAppConfigurations(2,
                Arrays.asList(NxpUwbCccConfigParameters.UWB_CONFIG_ID)).getStatus());
    }

    @Test
    public void binding() {
        assertEquals(0, mAdapter.getBindingStatus());
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.performBind());
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.performBind());

        // Each bind counts, so two binds give status 1 and a count of 2.
        assertEquals(1, mAdapter.getBindingStatus());
        NxpUwbBindingCount count = mAdapter.getBindingCount();
        assertEquals(1, count.getBindingStatus());
        assertEquals(2, count.getUwbsBindingCount());
    }

    @Test
    public void selfTests() {
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.startLoopBackTest(10, 100));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.startConnectivityTest());
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.uartConnectivityTest(new byte[] {1, 2}));
        // An empty payload is rejected, as a null payload would be.
        assertEquals(UwbConstants.UWB_STATUS_INVALID_PARAMETER, mAdapter.uartConnectivityTest(new byte[0]));
    }

    @Test
    public void calibration() {
        // Nothing is stored for channel 5, parameter 1 yet, so null comes back.
        assertNull(mAdapter.getCalibration((byte) 5, (byte) 1));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.setCalibration((byte) 5, (byte) 1, new byte[] {4, 2}));

        assertArrayEquals(new byte[] {4, 2}, mAdapter.getCalibration((byte) 5, (byte) 1));
        // performCalibration returns the stored table unchanged.
        assertArrayEquals(new byte[] {4, 2}, mAdapter.performCalibration((byte) 5, (byte) 1));
        // Tables are keyed by channel in the high byte and type in the low byte, so (5, 1) is
        // 0x0501 and (9, 1) is 0x0901, an empty slot.
        assertNull(mAdapter.getCalibration((byte) 9, (byte) 1));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.setCalibrationIntegrityProtection((byte) 1, 0x3));
    }

    @Test
    public void secureTags() {
        byte[] first = mAdapter.generateSecureTag((byte) 1);
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.verifySecureTag(first, (byte) 1, 1));

        // A new tag replaces the last one for its option, so the first tag then fails.
        byte[] second = mAdapter.generateSecureTag((byte) 1);
        assertEquals(UwbConstants.UWB_STATUS_FAILED, mAdapter.verifySecureTag(first, (byte) 1, 1));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.verifySecureTag(second, (byte) 1, 1));
        // Under option 0 no tag was generated, so verification fails.
        assertEquals(UwbConstants.UWB_STATUS_FAILED, mAdapter.verifySecureTag(second, (byte) 0, 1));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.configureTagVersion(2));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.configureAuthTagOption((byte) 1, (byte) 1, new byte[] {9}));
    }

    @Test
    public void deviceQueries() {
        assertArrayEquals(new byte[] {25}, mAdapter.getUwbDeviceTemperature());
        List<NxpUwbDeviceCapabilityTlv> capabilities = mAdapter.getExtDeviceCapability();
        // The service returns a two-byte value for this capability. contains passing therefore
        // relies on equals matching on the type alone.
        assertTrue(capabilities.contains(new NxpUwbDeviceCapabilityTlv(
                NxpUwbDeviceCapabilityParameters.CHANNEL_BITMASK, 0, null)));
        // The timestamp splits elapsed microseconds into whole seconds and a remainder, so the
        // microsecond part stays below 1,000,000.
        assertTrue(mAdapter.getUwbDeviceTimeStamp().getMicroSeconds() < 1_000_000);
        assertEquals(1, mAdapter.getRanMultiplier());
        // Both paths report the same maximum ppm, 20, from StubUwbService.MAX_PPM.
        assertEquals(mUwbAdapter.getDeviceInfo().getUwbsMaxPpmValue(), mAdapter.getUwbMaxPpm());
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.getAllUwbSessions());
    }

    @Test
    public void sendRawUciAnswersAResponse() {
        // Command of group 0x1 (session config), opcode 0x00, no payload.
        assertArrayEquals(new byte[] {0x41, 0x00, 0x00, 0x01, 0x00}, mAdapter.sendRawUci(new byte[] {0x21, 0x00, 0x00, 0x00}));
    }

    @Test
    public void keyAndConformanceControl() {
        // The count must equal the list length: 2 matches the two ids, 3 does not.
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.eraseURSK((byte) 2, new int[] {1, 2}));
        assertEquals(UwbConstants.UWB_STATUS_INVALID_PARAMETER, mAdapter.eraseURSK((byte) 3, new int[] {1, 2}));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.enableConformanceTest(true));
    }
}
