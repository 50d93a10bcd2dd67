/*
 * Base class for login listeners: both methods do nothing by default, so a subclass overrides only
 * the user-info or third-party-info event it needs.
 */
package app.api;

import com.syradex.ext.model.ThirdInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public abstract class LoginCallback {
    public void onUserInfo(int status, boolean isReal, boolean isBind, UserInfo user, String token) {
    }

    public void onThirdInfo(int status, boolean isBind, int type, String msg, ThirdInfo data, String errorMsg) {
    }
}
