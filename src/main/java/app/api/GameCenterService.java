package app.api;

import android.content.Context;

import app.dispatch2.CallBizInfo;

/**
 * init must run before openActivity, which reads state that init sets.
 */
public interface GameCenterService {
    void init(Context app, boolean isDebug);

    void clearCallbacks();

    void destroy();

    /**
     * exclusiveInstance adds a clear-top flag to the launch.
     */
    void openActivity(CallBizInfo activity, String pkgName, int sdk, boolean exclusiveInstance);

    void addCallback(LoginCallback callback);

    void removeCallback(LoginCallback callback);
}
