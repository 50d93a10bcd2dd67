package session;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.banner2.UserInfoCardDialog;
import app.block.UserInfoRepository;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

/**
 * The SessionManager that RalraTia routes to: the user card of a uid, the user's info, and the
 * longest call the server grants after a call report.
 */
public final class Logger2 implements SessionManager {

    /**
     * The call seconds the server last granted (CallReportUploader hands on maxCallSecond); 0
     * until a report answers, which the call screen reads as no limit.
     */
    public static volatile int maxCallSeconds;

    @Override
    public void onError(int fromGroup) {
        maxCallSeconds = fromGroup;
    }

    /**
     * Opens the user card of the uid (title) over the activity. The two flags are the card's own
     * arguments, under the keys the card reads: the first keeps the avatar from opening the
     * profile, the second hides the chat entry and the room controls.
     */
    @Override
    public void showDialog(FragmentActivity context, String title, boolean canceledOnTouchOutside, boolean dismissOnClick) {
        Bundle args = new Bundle();
        args.putString(ReviewConfig.decodeString("xevkixcymh"), title);
        args.putBoolean(ReviewConfig.decodeString("i|xvecjvsqcto"), canceledOnTouchOutside);
        args.putBoolean(ReviewConfig.decodeString("i|xvecjvsqcqiwweki"), dismissOnClick);
        UserInfoCardDialog dialog = new UserInfoCardDialog();
        dialog.setArguments(args);
        dialog.show(context.getSupportFragmentManager(), UserInfoCardDialog.class.getSimpleName());
    }

    /** The user's info from the user cache or the server; null when neither has it. */
    @Override
    public Object fetchUserInfo(String user, Continuation<? super UserInfo> $completion) {
        return UserInfoRepository.INSTANCE.getUserInfo(user, "", $completion);
    }
}
