package com.ralvelor.uwb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;

import com.ralvelor.uwb.extension.INxpUwbAdapter;
import com.ralvelor.uwb.extension.NxpUwbAdapter;
import com.ralvelor.uwb.rfTest.IUwbTestAdapter;
import com.ralvelor.uwb.rfTest.UwbTestAdapter;
import com.ralvelor.uwb.stubs.StubUwbService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * A dead service: every call throws, the adapters answer their failure values, and the recovery
 * fetches the service again. Runs in a process of its own (see the pom).
 */
@RunWith(RobolectricTestRunner.class)
public class DeadUwbServiceTest {

    /** A service of the given contract whose calls throw, except the two that hand out binders. */
    private static <T> T dead(Class<T> type, IBinder nxpBinder, IBinder rfTestBinder) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getNxpUwbServiceInterface":
                            return nxpBinder;
                        case "getUwbRfTestServiceInterface":
                            return rfTestBinder;
                        default:
                            throw new DeadObjectException();
                    }
                }));
    }

    private static IBinder binderOf(Class<?> type) {
        Binder binder = new Binder();
        binder.attachInterface((IInterface) dead(type, null, null), type.getName());
        return binder;
    }

    @Test
    public void callsAnswerTheirFailureValuesAndRecoveryFetchesTheService() {
        ShadowServiceManager.addBinderService("uwb", IUwbAdapter.class, dead(IUwbAdapter.class,
                binderOf(INxpUwbAdapter.class), binderOf(IUwbTestAdapter.class)));
        UwbAdapter adapter = UwbAdapter.getUwbAdapter(RuntimeEnvironment.getApplication());
        NxpUwbAdapter nxpAdapter = NxpUwbAdapter.getNxpUwbAdapter(adapter);
        UwbTestAdapter testAdapter = UwbTestAdapter.getUwbTestAdapter(adapter);

        assertFalse(adapter.enable(new Binder()));
        assertNull(adapter.getDeviceInfo());
        assertEquals(1, adapter.sessionInit(1, UwbConstants.SESSION_TYPE_RANGING, "p"));
        assertEquals(1, nxpAdapter.performBind());
        assertEquals(1, nxpAdapter.verifySecureTag(new byte[] {1}, (byte) 1, 1));
        assertNull(nxpAdapter.getCalibration((byte) 5, (byte) 1));
        assertEquals(UwbConstants.UWB_DEFAULT_MAX_PPM_VALUE, nxpAdapter.getUwbMaxPpm());
        assertEquals(1, testAdapter.startRfTest(1, UwbConstants.UWB_RX_TEST_MODE, null));
        assertNull(testAdapter.getRfTestConfigurations(1, Collections.singletonList("T_GAP")));

        // The service comes back without its extension binders: the old handles are kept, so
        // calls go on answering their failure values.
        ShadowServiceManager.addBinderService("uwb", IUwbAdapter.class, dead(IUwbAdapter.class, null, null));
        for (int i = 0; i < 2; i++) {
            assertEquals(1, nxpAdapter.performBind());
            assertEquals(1, testAdapter.startRfTest(1, UwbConstants.UWB_RX_TEST_MODE, null));
        }

        // The service comes back: the next failing call fetches it, and the call after reaches it.
        StubUwbService.install();
        assertFalse(adapter.isUwbServiceEnabled());
        assertTrue(adapter.enable(new Binder()));
        assertEquals(UwbConstants.UWB_DEFAULT_MAX_PPM_VALUE, nxpAdapter.getUwbMaxPpm());
        assertEquals(adapter.getDeviceInfo().getUwbsMaxPpmValue(), nxpAdapter.getUwbMaxPpm());
        assertEquals(1, testAdapter.stopRfTest(1));
        assertEquals(UwbConstants.UWB_STATUS_SESSION_NOT_ACTIVE, testAdapter.stopRfTest(1));
    }
}
