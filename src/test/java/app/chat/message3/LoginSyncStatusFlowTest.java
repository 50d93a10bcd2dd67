/*
 * Boots the IM SDK inside Robolectric's application and registers the login-sync observer. It then
 * logs in and expects the app's StateFlow to move from NO_BEGIN to SYNC_COMPLETED. Before each
 * check the main looper is idled, so callbacks posted there have run before the flow's value is
 * read.
 */
package app.chat.message3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import kotlinx.coroutines.flow.StateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat waits for the IM login's data sync: the app's status flow follows the SDK to completion. */
@RunWith(RobolectricTestRunner.class)
public class LoginSyncStatusFlowTest {

    @Test
    public void imLoginSyncReachesTheChatStatusFlow() {
        NIMClient.config(RuntimeEnvironment.getApplication(), null, new SDKOptions());
        NIMClient.initSDK();
        LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(true);
        StateFlow<LoginSyncStatus> status = LoginSyncStatusFlow.loginSyncStatus;
        // Runs what the setup posted to the main looper, so the first value read is settled.
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginSyncStatus.NO_BEGIN, status.getValue());

        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "token-from-app-login"));
        // Idling again lets whatever the login posted to the main looper run before the second
        // check.
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginSyncStatus.SYNC_COMPLETED, status.getValue());
    }
}
