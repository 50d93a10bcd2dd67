/*
 * Contract for the game center login service: initialize it, open its login screen, and add,
 * remove or clear LoginCallback listeners.
 */
package app.api;

import android.content.Context;

import androidx.activity.ComponentActivity;

public interface GameCenterService {
    void init(Context app, boolean isDebug);

    void clearCallbacks();

    void destroy();

    void openActivity(ComponentActivity activity, String pkgName, int sdk, boolean exclusiveInstance);

    void addCallback(LoginCallback callback);

    void removeCallback(LoginCallback callback);
}
