/*
 * A task that, when destroyed, releases the PaySession that PayManager holds under sessionKey.
 */
package app.lifecycle3;

import android.text.TextUtils;

import app.pay.PayManager;
import app.pay.PaySession;

public final class SessionCleaner extends BaseTask {

    public String sessionKey;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null or empty key, or a key with no session, leaves nothing to release.
        if (!TextUtils.isEmpty(sessionKey)) {
            PaySession session = PayManager.getSession(sessionKey);
            if (session != null) {
                session.release();
            }
        }
    }
}
