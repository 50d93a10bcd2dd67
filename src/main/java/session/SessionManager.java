package session;

import androidx.fragment.app.mi;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import coroutines.Continuation2;

public interface SessionManager {

    void onError(
            int fromGroup
    );


    void showDialog(mi context, String title, boolean canceledOnTouchOutside, boolean dismissOnClick);

    Object fetchUserInfo(String user, Continuation2<? super UserInfo> $completion);

    final class SessionManagerDefaults {
        /**
         * dismissOnClick is a mask here: bit 4 forces canceledOnTouchOutside to false. The flag
         * passed on for dismissing on click is always false.
         */
        public static void showDialog(SessionManager $this, mi context, String title, boolean canceledOnTouchOutside, int dismissOnClick) {
            boolean dismiss = (dismissOnClick & 4) != 0 ? false : canceledOnTouchOutside;
            $this.showDialog(context, title, dismiss, false);
        }
    }
}
