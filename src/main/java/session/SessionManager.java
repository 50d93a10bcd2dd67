/*
 * Session contract covering error reporting by group, a dialog on a FragmentActivity with two
 * boolean flags, and a suspending user-info lookup keyed by a user string.
 */
package session;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

public interface SessionManager {

    void onError(
            int fromGroup
    );


    void showDialog(FragmentActivity context, String title, boolean canceledOnTouchOutside, boolean dismissOnClick);

    /** The two-argument form Kotlin callers use: both flags at their defaults (false, as SessionManagerDefaults gives). */
    default void showDialog(FragmentActivity context, String title) {
        showDialog(context, title, false, false);
    }

    Object fetchUserInfo(String user, Continuation<? super UserInfo> $completion);

    final class SessionManagerDefaults {
        public static void showDialog(SessionManager $this, FragmentActivity context, String title, boolean canceledOnTouchOutside, int dismissOnClick) {
            // Bit 4 of the int forces the third argument to false, and otherwise
            // canceledOnTouchOutside passes through; the fourth argument is false either way. For
            // example, (ctx, title, true, 4) calls showDialog(ctx, title, false, false).
            boolean dismiss = (dismissOnClick & 4) != 0 ? false : canceledOnTouchOutside;
            $this.showDialog(context, title, dismiss, false);
        }
    }
}
