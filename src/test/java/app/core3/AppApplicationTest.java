/*
 * Relies on Robolectric creating the manifest's Application before the test body. It checks the
 * Application's type and that the static instance is that same object. It then expects at least
 * one INFO line under a tag decoded through ReviewConfig.
 */
package app.core3;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import app.strings.ReviewConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: the manifest's Application comes up, is reachable as AppApplication.instance and logs its start. */
@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startSetsInstanceAndLogsThroughLogger() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertSame(app, AppApplication.instance);
        // ShadowLog keeps what went to android.util.Log, so the start log is read back by its tag.
        String tag = ReviewConfig.decodeString("GsqqsrEttpmgexmsr");
        assertTrue(ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.type == Log.INFO));
    }
}
