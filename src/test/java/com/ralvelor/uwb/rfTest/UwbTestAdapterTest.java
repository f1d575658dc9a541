/*
 * Runs one RF test lifecycle through UwbTestAdapter, which is built from a UwbAdapter and cached
 * per instance. It checks RF test configuration round-trips for session 8, starts a PER RX test,
 * and expects a second start on session 9 to be refused while 8 runs. Stopping twice then shows
 * that the second stop finds no active test.
 */
package com.ralvelor.uwb.rfTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ralvelor.uwb.UwbAdapter;
import com.ralvelor.uwb.UwbConfigParameterReturnStatus;
import com.ralvelor.uwb.UwbConstants;
import com.ralvelor.uwb.stubs.StubUwbService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** UwbTestAdapter's calls against the stand-in of the RF test service. */
@RunWith(RobolectricTestRunner.class)
public class UwbTestAdapterTest {

    @Test
    public void runsAConfiguredRfTest() {
        StubUwbService.install();
        UwbAdapter uwbAdapter = UwbAdapter.getUwbAdapter(RuntimeEnvironment.getApplication());
        UwbTestAdapter adapter = UwbTestAdapter.getUwbTestAdapter(uwbAdapter);
        assertSame(adapter, UwbTestAdapter.getUwbTestAdapter(uwbAdapter));

        UwbConfigParameterReturnStatus set = adapter.setRfTestConfigurations(8,
                new UwbTestConfigParameterBuilder().setNumOfPkts(1000).setTGap(2).get());
        assertEquals(UwbConstants.UWB_STATUS_OK, set.getStatus());
        UwbConfigParameterReturnStatus got = adapter.getRfTestConfigurations(8,
                Arrays.asList(UwbTestConfigParameters.NUM_OF_PACKETS));
        // 1000 packets is 0x3E8, which returns as four big-endian bytes {0, 0, 0x03, 0xE8}.
        assertArrayEquals(new byte[] {0, 0, 0x03, (byte) 0xE8}, got.getParamList().get(0).getValue());

        // A null parameter array is accepted for this mode.
        assertEquals(UwbConstants.UWB_STATUS_OK, adapter.startRfTest(8, UwbConstants.UWB_PER_RX_TEST_MODE, null));
        // Session 8 is still running, so starting session 9 gives SESSION_ACTIVE_ERROR.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_ACTIVE_ERROR,
                adapter.startRfTest(9, UwbConstants.UWB_PERIODIC_TX_TEST_MODE, new byte[] {1}));
        assertEquals(UwbConstants.UWB_STATUS_OK, adapter.stopRfTest(8));
        // After the first stop, a second stop finds no active test.
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_ACTIVE, adapter.stopRfTest(8));
    }
}
