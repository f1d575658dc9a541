/*
 * Runs one ranging session end to end under Robolectric and prints each call's result: it installs
 * StubUwbService, gets a UwbAdapter for the application context and enables it. It then opens
 * session 0x1234, writes and reads back that session's app configuration, starts and stops
 * ranging, and deinitializes the session. Every call after sessionInit passes the same sessionId
 * that sessionInit was given.
 */
import android.content.Context;
import android.os.Binder;

import com.ralvelor.uwb.UwbAdapter;
import com.ralvelor.uwb.UwbConfigParameterBuilder;
import com.ralvelor.uwb.UwbConfigParameters;
import com.ralvelor.uwb.UwbConstants;
import com.ralvelor.uwb.stubs.StubUwbService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Drives one ranging session through UwbAdapter, with the stand-in "uwb" service in place of the
 * phone's. Run it with: mvn -B test -Dtest=UwbExample
 */
@RunWith(RobolectricTestRunner.class)
public class UwbExample {

    @Test
    public void run() {
        // Runs before getUwbAdapter, so the adapter is fetched only after the service has been
        // installed.
        StubUwbService.install();
        Context context = RuntimeEnvironment.getApplication();
        UwbAdapter adapter = UwbAdapter.getUwbAdapter(context);

        System.out.println("enable: " + adapter.enable(new Binder()));
        System.out.println("enabled: " + adapter.isUwbServiceEnabled());
        System.out.println("device info: " + adapter.getDeviceInfo());

        int sessionId = 0x1234;
        System.out.println("sessionInit: "
                + adapter.sessionInit(sessionId, UwbConstants.SESSION_TYPE_RANGING, context.getPackageName()));
        UwbConfigParameterBuilder config = new UwbConfigParameterBuilder()
                .setDeviceRole((byte) 1)
                .setChannelNumber((byte) 9)
                .setRangingInterval(200)
                .setDeviceMacAddress(new byte[] {0x11, 0x22});
        System.out.println("setAppConfigurations: " + adapter.setAppConfigurations(sessionId, config.get()));
        // Reads back two of the four values set just above, named by their parameter constants.
        System.out.println("getAppConfigurations: " + adapter.getAppConfigurations(sessionId, Arrays.asList(
                UwbConfigParameters.CHANNEL_NUMBER, UwbConfigParameters.RANGING_INTERVAL)));
        System.out.println("rangingStart: " + adapter.rangingStart(sessionId));
        System.out.println("rangingStop: " + adapter.rangingStop(sessionId));
        System.out.println("sessionDeInit: " + adapter.sessionDeInit(sessionId));
    }
}
