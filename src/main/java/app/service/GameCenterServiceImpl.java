/*
 * GameCenterService implementation that sets up the cache and session values, starts the login
 * activity and manages login listeners. Listeners live in the single shared list of
 * AccountEvents.Holder.instance, so add, remove, clear and destroy all act on that one list. init
 * must run before openActivity for the debug flag it passes to be current. init reads sessionId
 * and sessionKey from remote config, with values from the registered service passed as fallbacks,
 * then persists both. When sessionId is non-empty, it starts InitFacebookJob in the background.
 */
package app.service;

import app.lazy.CommonUtils;

import com.syradex.lib.cloudconfig.core.ConfigManager;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.country.LoginActivity;

import app.api.GameCenterService;
import app.api.LoginCallback;

import app.gamecenter.GameCenterCache;

import androidx.activity.ComponentActivity;

import app.fragment.PrefsStore;

import app.launch.LaunchState;

import app.account2.AccountEvents;

import app.coroutine2.AppScopes;

import app.utils.AppDispatchers;
import app.utils.CoroutineLauncher;

import java.util.ArrayList;

public final class GameCenterServiceImpl implements GameCenterService {
    /**
     * Overwritten by init with the config or fallback value.
     */
    public String sessionKey;
    public String sessionId;

    public GameCenterServiceImpl() {
        this.sessionId = ReviewConfig.decodeString("");
        this.sessionKey = ReviewConfig.decodeString("");
    }

    @Override
    public final void addCallback(LoginCallback observer) {
        AccountEvents.Holder.instance.addListener(observer);
    }

    @Override
    public final void clearCallbacks() {
        // clearCallbacks and destroy behave the same: both empty the shared list and skip it if it
        // was never created.
        ArrayList<LoginCallback> arrayList = AccountEvents.Holder.instance.listeners;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override
    public final void destroy() {
        ArrayList<LoginCallback> arrayList = AccountEvents.Holder.instance.listeners;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override
    public final void init(Context context, boolean z) {
        // Runs first so that GameCenterCache.isDebug and the cache path are set before the rest of
        // init.
        GameCenterCache.init(context, z);
        // The value passed as the second argument to getString comes from the registered service:
        // its user id here and its app key on the next line.
        this.sessionId = ConfigManager.INSTANCE.getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("pskmrcx}ticgsrjmk")).getString(ReviewConfig.decodeString("jegifssocmh"), CommonUtils.getRegisteredService().getUserId());
        this.sessionKey = ConfigManager.INSTANCE.getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("pskmrcx}ticgsrjmk")).getString(ReviewConfig.decodeString("jegifssocxsoir"), CommonUtils.getRegisteredService().getAppKey());
        String decodeString = ReviewConfig.decodeString("jegifssocmh");
        String str = this.sessionId;
        // Each value is saved to PrefsStore together with its config key string.
        PrefsStore.put(str, decodeString);
        PrefsStore.put(this.sessionKey, ReviewConfig.decodeString("jegifssocxsoir"));
        // TextUtils.isEmpty is true for null or empty text, so without a session id bD is not
        // called and no job starts.
        if (!TextUtils.isEmpty(this.sessionId)) {
            com.facebook.bD.nc(this.sessionId);
            com.facebook.bD.eI = this.sessionKey;
            // The job runs on the Default dispatcher in the app-wide scope, so init returns
            // without waiting for it.
            CoroutineLauncher.launch(AppScopes.appScope, AppDispatchers.Default, null, new InitFacebookJob(context, null), 2);
        }
    }

    @Override
    public final void openActivity(ComponentActivity activity, String str, int i, boolean z) {
        // A null activity makes this method do nothing.
        if (activity != null) {
            boolean z3 = GameCenterCache.isDebug;
            String decodeString = ReviewConfig.decodeString("");
            // The package name is also kept in the static LaunchState for code that reads it
            // later.
            LaunchState.packageName = str;
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra(ReviewConfig.decodeString("hifyk"), z3);
            intent.putExtra(ReviewConfig.decodeString("fmrhctlsri"), false);
            intent.putExtra(ReviewConfig.decodeString("wls{cwomt"), false);
            intent.putExtra(ReviewConfig.decodeString("jvsq"), str);
            intent.putExtra(ReviewConfig.decodeString("xsoir"), decodeString);
            intent.putExtra(ReviewConfig.decodeString("hipixicvikvixctivmsh"), i);
            if (z) {
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing LoginActivity in the
                // task is brought back, and the activities above it are finished.
                intent.addFlags(67108864);
            }
            activity.startActivity(intent);
            // Zero resource ids turn off the opening transition animation.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void removeCallback(LoginCallback observer) {
        AccountEvents loginRepository = AccountEvents.Holder.instance;
        // A null observer is ignored. Otherwise ArrayList.remove drops only the first equal entry.
        if (observer != null) {
            ArrayList<LoginCallback> arrayList = loginRepository.listeners;
            if (arrayList != null) {
                arrayList.remove(observer);
            }
        }
    }
}
