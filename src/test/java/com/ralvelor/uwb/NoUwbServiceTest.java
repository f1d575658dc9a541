/*
 * Checks that the static getters throw `UnsupportedOperationException` when the "uwb" service is
 * missing. The extension getters also throw when given a null adapter, or when the service returns
 * no NXP or RF-test binder. The adapter is built while the service still exists; the service is
 * then switched off, and later replaced by a stub whose two extension-binder methods return null.
 */
package com.ralvelor.uwb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.IBinder;

import com.ralvelor.uwb.extension.NxpUwbAdapter;
import com.ralvelor.uwb.rfTest.UwbTestAdapter;
import com.ralvelor.uwb.stubs.StubUwbService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The getters refuse a device without UWB support. Runs in a process of its own (see the pom), as
 * the adapters keep the service they found for the whole process.
 */
@RunWith(RobolectricTestRunner.class)
public class NoUwbServiceTest {

    @Test
    public void gettersRefuseWithoutTheServiceOrItsExtensions() {
        Context context = RuntimeEnvironment.getApplication();
        // Built before the service is switched off, so the extension getters below are passed a
        // real adapter.
        UwbAdapter adapter = new UwbAdapter(context);
        ShadowServiceManager.setServiceAvailability("uwb", false);

        assertThrows(UnsupportedOperationException.class, () -> UwbAdapter.getUwbAdapter(context));
        assertThrows(UnsupportedOperationException.class, () -> NxpUwbAdapter.getNxpUwbAdapter(null));
        assertThrows(UnsupportedOperationException.class, () -> NxpUwbAdapter.getNxpUwbAdapter(adapter));
        assertThrows(UnsupportedOperationException.class, () -> UwbTestAdapter.getUwbTestAdapter(null));
        assertThrows(UnsupportedOperationException.class, () -> UwbTestAdapter.getUwbTestAdapter(adapter));

        // A "uwb" service without the extension binders.
        ShadowServiceManager.setServiceAvailability("uwb", true);
        // This stub answers core calls normally but hands out no extension binders. The core
        // getter then succeeds while both extension getters still throw.
        ShadowServiceManager.addBinderService("uwb", IUwbAdapter.class, new StubUwbService() {
            @Override
            public IBinder getNxpUwbServiceInterface() {
                return null;
            }

            @Override
            public IBinder getUwbRfTestServiceInterface() {
                return null;
            }
        });
        assertNotNull(UwbAdapter.getUwbAdapter(context));
        assertThrows(UnsupportedOperationException.class, () -> NxpUwbAdapter.getNxpUwbAdapter(adapter));
        assertThrows(UnsupportedOperationException.class, () -> UwbTestAdapter.getUwbTestAdapter(adapter));
    }
}
