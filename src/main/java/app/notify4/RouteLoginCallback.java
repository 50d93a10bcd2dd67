/*
 * Login callback that logs each user-info report. Only on success does it unregister itself from
 * the GameCenterService, log the isFromDisk flag, and launch a LoginResultCoroutine for the held
 * router and activity through qOz.gK.fg.
 */
package app.notify4;

import app.account.ExtractorLogHelper;
import app.api.GameCenterService;
import app.api.LoginCallback;
import androidx.activity.ComponentActivity;
import logging.AppLog;
import strings.StringTable;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.utils.Q5;
import app.utils.acf;

public final class RouteLoginCallback extends LoginCallback {
    public final GameCenterService presenterRef;
    public final VipEntryRouter presenter;
    public final ComponentActivity stateRef;

    public RouteLoginCallback(GameCenterService gameCenterService, VipEntryRouter vipEntryRouter, ComponentActivity activityRef) {
        super();
        this.presenterRef = gameCenterService;
        this.presenter = vipEntryRouter;
        this.stateRef = activityRef;
    }

    @Override
    public final void onUserInfo(int code, boolean success, boolean isFromDisk, UserInfo userInfo, String message) {

        AppLog.info(StringTable.decode("PskmrPskmg"), StringTable.decode("mwt wivzmgi wyvjegi"));

        // Failed reports return before removeCallback, so this callback is not unregistered by
        // them.
        if (!success) return;

        presenterRef.removeCallback(this);
        VipEntryRouter p = presenter;
        ComponentActivity r = stateRef;
        ExtractorLogHelper.logWithFlag(
                "rsvqep pskmr {e} mwRi{ ",
                new StringBuilder(),
                isFromDisk,
                StringTable.decode("PskmrPskmg"));

        acf scope = acf.u;
        kotlinx.coroutines.CoroutineDispatcher io = Q5.u;
        // The userInfo and isFromDisk values from this report go to the new coroutine, which
        // passes them to VipEntryRouter.loadAndRoute.
        qOz.gK.fg(scope, qRN.jP.u, null,
                new LoginResultCoroutine(p, r, isFromDisk, userInfo, null), 2);
    }
}
