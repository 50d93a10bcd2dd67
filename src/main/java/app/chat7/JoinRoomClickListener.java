/*
 * Handles taps on an animation view that opens the chat partner's live room. A tap disables the
 * view. When the fragment has user info, it resolves a LiveRoomController through RalraTia and
 * opens that user's room with the activity, a restored source string and the user's room type. The
 * view is re-enabled 600 ms later on every path that reaches the end. Without user info, the tap
 * only runs the disable and re-enable cycle.
 */
package app.chat7;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.audit.LiveRoomController;
import formatutil.MessageBuilder2;

public final class JoinRoomClickListener implements View.OnClickListener {
    public final View view;
    public final ChatFragment owner;

    public JoinRoomClickListener(LottieAnimationView lottieAnimationView, ChatFragment owner) {
        this.view = lottieAnimationView;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Disabled before any work, so further taps during the 600 ms window are ignored and do
        // not open the room twice.
        this.view.setClickable(false);
        UserInfo userInfo = this.owner.userInfo;
        // The controller is only looked up when user info is present, so the missing-controller
        // exception can only arise in that case.
        if (userInfo != null) {
            LiveRoomController liveRoomController = (LiveRoomController) RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
            // Throws when RalraTia returns no LiveRoomController, rather than silently ignoring
            // the tap.
            if (liveRoomController == null) {
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(MessageBuilder2.concat("Riih mqtp ", sb, LiveRoomController.class, " mrxivjegi").toString());
            }
            FragmentActivity activity = this.owner.requireActivity();
            // Rotates printable ASCII characters to restore the text.
            char[] decoded = new char[12];
            // Each character code in 33..126 moves four places back with wraparound, as in code
            // 100 becoming 96; codes outside that range are copied as they are.
            for (int index = 0; index < 12; index++) {
                int code = "jvsqcmqcglex".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[index] = (char) code;
            }
            LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(liveRoomController, activity, userInfo, new String(decoded), userInfo.getRoomType(), null, 0, null, null, null, 496);
        }
        // Posted outside the user-info check, so the view is re-enabled even when no room is
        // opened.
        this.view.postDelayed(new JoinClickEnabler(this.view), 600);
    }

    public static final class JoinClickEnabler implements Runnable {
        public final View view;

        public JoinClickEnabler(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
