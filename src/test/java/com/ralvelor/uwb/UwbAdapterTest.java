/*
 * Exercises UwbAdapter against StubUwbService, which each setUp installs before fetching the
 * adapter for the application context. Because service state persists across tests, each test uses
 * its own session ids (1 to 5, 30, 50). Sessions follow the order init, configure, start ranging,
 * send, stop, deinit. Each call made out of that order is checked to return its specific error
 * status.
 */
package com.ralvelor.uwb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Binder;

import com.ralvelor.uwb.stubs.StubUwbService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * UwbAdapter's calls against the stand-in "uwb" service. The service is shared by the whole
 * process, so every test opens its own session ids.
 */
@RunWith(RobolectricTestRunner.class)
public class UwbAdapterTest {

    private Context mContext;
    private UwbAdapter mAdapter;

    @Before
    public void setUp() {
        // Installing comes first, so that the adapter created next reaches the test service.
        StubUwbService.install();
        mContext = RuntimeEnvironment.getApplication();
        mAdapter = UwbAdapter.getUwbAdapter(mContext);
    }

    @Test
    public void getUwbAdapterKeepsOneAdapterPerContext() {
        // Adapters are cached per Context object: the same application gives the same adapter,
        // while a wrapper around it gives a new one.
        assertSame(mAdapter, UwbAdapter.getUwbAdapter(mContext));
        assertNotSame(mAdapter, UwbAdapter.getUwbAdapter(new ContextWrapper(mContext)));
    }

    @Test
    public void nullContextGetsOneSharedAdapterThatReachesTheService() {
        // A null context is accepted and still gives one cached adapter.
        UwbAdapter nullContextAdapter = UwbAdapter.getUwbAdapter(null);

        assertNotNull(nullContextAdapter);
        assertSame(nullContextAdapter, UwbAdapter.getUwbAdapter(null));
        assertNotSame(mAdapter, nullContextAdapter);
        assertEquals(UwbConstants.UWB_STATUS_OK,
                nullContextAdapter.sessionInit(50, UwbConstants.SESSION_TYPE_RANGING, "null.context"));
    }

    @Test
    public void enableAndDisable() {
        // enable and disable each take a Binder token, and isUwbServiceEnabled follows the last
        // call.
        assertTrue(mAdapter.enable(new Binder()));
        assertTrue(mAdapter.isUwbServiceEnabled());
        assertTrue(mAdapter.disable(new Binder()));
        assertFalse(mAdapter.isUwbServiceEnabled());
    }

    @Test
    public void getDeviceInfoDescribesTheDevice() {
        UwbDeviceInfo info = mAdapter.getDeviceInfo();

        // The device name bytes are read as ASCII text.
        assertEquals("STUB-UWB", new String(info.getDeviceName(), StandardCharsets.US_ASCII));
        assertEquals(20, info.getUwbsMaxPpmValue());
    }

    @Test
    public void sessionInitAndDeInit() {
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.sessionInit(1, UwbConstants.SESSION_TYPE_RANGING, "p"));
        // A second init of session 1 is refused as a duplicate, and a second deinit as not
        // initialized.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_DUPLICATE,
                mAdapter.sessionInit(1, UwbConstants.SESSION_TYPE_RANGING, "p"));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.sessionDeInit(1));
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED, mAdapter.sessionDeInit(1));
    }

    @Test
    public void setAndGetAppConfigurations() {
        List<UwbParameterTLV> config = new UwbConfigParameterBuilder()
                .setChannelNumber((byte) 9)
                .setRangingInterval(240)
                .get();
        // Configuring before sessionInit fails with the session-not-initialized status.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED,
                mAdapter.setAppConfigurations(2, config).getStatus());
        mAdapter.sessionInit(2, UwbConstants.SESSION_TYPE_RANGING, "p");

        UwbConfigParameterReturnStatus set = mAdapter.setAppConfigurations(2, config);
        assertEquals(UwbConstants.UWB_STATUS_OK, set.getStatus());
        // One status entry comes back per parameter set, in the order given to the builder.
        assertEquals(2, set.getParamList().size());
        assertEquals(UwbConstants.UWB_STATUS_OK, set.getParamList().get(1).getParamStatus());

        UwbConfigParameterReturnStatus got = mAdapter.getAppConfigurations(2,
                Arrays.asList(UwbConfigParameters.RANGING_INTERVAL, UwbConfigParameters.CHANNEL_NUMBER));
        assertEquals(UwbConstants.UWB_STATUS_OK, got.getStatus());
        // The ranging interval 240 returns as four big-endian bytes, while the channel comes back
        // as one byte. Results follow the order of the requested names.
        assertArrayEquals(new byte[] {0, 0, 0, (byte) 240}, got.getParamList().get(0).getValue());
        assertArrayEquals(new byte[] {9}, got.getParamList().get(1).getValue());

        UwbConfigParameterReturnStatus unknown = mAdapter.getAppConfigurations(2,
                Arrays.asList(UwbConfigParameters.CHANNEL_NUMBER, UwbConfigParameters.STS_INDEX));
        // STS_INDEX was never set, so both the overall status and its own entry (index 1) are
        // INVALID_PARAMETER.
        assertEquals(UwbConstants.UWB_STATUS_INVALID_PARAMETER, unknown.getStatus());
        assertEquals(UwbConstants.UWB_STATUS_INVALID_PARAMETER, unknown.getParamList().get(1).getParamStatus());
    }

    @Test
    public void rangingStartsAndStops() {
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED, mAdapter.rangingStart(3));
        mAdapter.sessionInit(3, UwbConstants.SESSION_TYPE_RANGING, "p");

        // Stopping a session that was initialized but not started gives NOT_ACTIVE.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_ACTIVE, mAdapter.rangingStop(3));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.rangingStart(3));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.setRangingDataSamplingRate(3, (byte) 2));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.enableRangeDataNtf(3, (byte) 1));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.rangingStop(3));
        // Session 30 was never initialized, so even a rate change is refused.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED, mAdapter.setRangingDataSamplingRate(30, (byte) 2));
    }

    @Test
    public void controllerMulticastListUpdate() {
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_INITIALIZED,
                mAdapter.controllerMulticastListUpdate(4, (byte) 0, (byte) 1, new int[] {0x11}, new int[] {0}));
        mAdapter.sessionInit(4, UwbConstants.SESSION_TYPE_RANGING, "p");
        assertEquals(UwbConstants.UWB_STATUS_OK,
                mAdapter.controllerMulticastListUpdate(4, (byte) 0, (byte) 1, new int[] {0x11}, new int[] {0}));
    }

    @Test
    public void dataIsSentOnlyWhileRanging() {
        mAdapter.sessionInit(5, UwbConstants.SESSION_TYPE_RANGING, "p");
        // Sending before rangingStart gives NOT_ACTIVE. After the start, both plain and blink data
        // are accepted.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_ACTIVE, mAdapter.sendData(5, new byte[] {1}, new byte[] {2}));

        mAdapter.rangingStart(5);
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.sendData(5, new byte[] {1}, new byte[] {2}));
        assertEquals(UwbConstants.UWB_STATUS_OK, mAdapter.sendBlinkData(5, (byte) 2, new byte[] {3}));
    }
}
