package app.image;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Every server request goes to the next host of the client's list, wrapping at its end.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRotationTest {

    @After
    public void tearDown() {
        // Cleared so later tests do not send to these ports.
        System.clearProperty("calldorado.hosts");
    }

    @Test
    public void requestsWalkTheHostListAndWrapAround() throws Exception {
        // Drops singletons an earlier test left, so earlier state cannot shift the rotation.
        com.calldorado.SdkRun.reset();
        System.setProperty("calldorado.hosts", "127.0.0.1:1001,127.0.0.1:1002,127.0.0.1:1003");
        BaseIntentHandler handler = new BaseIntentHandler(RuntimeEnvironment.getApplication()) {
            @Override
            public void handle(Intent intent) {
            }
        };
        String[] hosts = new String[4];
        for (int i = 0; i < 4; i++) {
            hosts[i] = handler.buildRequestBundle("config").getString("host");
        }
        // Three requests reach three different hosts, and the fourth wraps back to the first.
        assertEquals(3, new HashSet<>(Arrays.asList(hosts).subList(0, 3)).size());
        assertEquals(hosts[0], hosts[3]);
    }
}
