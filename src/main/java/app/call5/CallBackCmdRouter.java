/*
 * Handles an incoming callback command. It first saves the command's user info through
 * UserInfoRepository, then looks up the current activity. If there is one, tracking state is not
 * active and the activity is an AppCompatActivity, it passes a LaunchActivity coroutine to gK.eI
 * with dispatcher jP.u to open the call screen. label moves from 0 to 1 when the save suspends and
 * from 1 to 2 when the launch suspends; resuming at 2 ends at once, and any other label throws.
 * create rebuilds the coroutine around the same command for each run.
 */
package app.call5;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;

import app.activity.ActivityTracker2;
import app.block.UserInfoRepository;
import app.core2.TrackingState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qFu.pw_2;

import app.utils.Q5;
import app.utils.alL;
import app.utils.gK;

import kotlinx.coroutines.CoroutineDispatcher;

import qRN.jP;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class CallBackCmdRouter extends g2 implements pw_2 {
    /**
     * 0 means not started, 1 means waiting for the repository save, and 2 means waiting for the
     * launch coroutine.
     */
    public int label;
    public final CallBackCmd $callBackCmd;

    public CallBackCmdRouter(CallBackCmd callBackCmd, Continuation<? super CallBackCmdRouter> continuation) {
        super(2, (Continuation) continuation);
        this.$callBackCmd = callBackCmd;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallBackCmdRouter(this.$callBackCmd, (Continuation) continuation);
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallBackCmdRouter) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons finalResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        CallBackCmd callBackCmd = this.$callBackCmd;
        // Resuming at label 1 checks the save result with mi.u and then falls through to the
        // activity check.
        if (state != 0) {
            if (state != 1) {
                // The launch has already completed, so nothing is left to do but finish with Unit.
                if (state == 2) {
                    mi.u(result);
                    return Unit.INSTANCE;
                }
                // Shift printable ASCII characters to recover the message text
                char[] chars = new char[47];
                // This is the same ring shift as in the other coroutines: characters 33..127 are
                // moved back by 4 modulo 94. For example, 34 gives -3, which becomes 91 and then
                // 124.
                for (int index = 0; index < 47; index++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int wrapped = code % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        code = wrapped + 33;
                    }
                    chars[index] = (char) code;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            mi.u(result);
        } else {
            mi.u(result);
            UserInfo info = callBackCmd.toUserInfo();
            UserInfoRepository repository = UserInfoRepository.INSTANCE;
            // label is set before the suspending save, so a resume goes on to the activity check
            // instead of saving a second time.
            this.label = 1;
            if (repository.save(info, this) == finalResult) {
                return finalResult;
            }
        }
        // When no activity is current, the coroutine skips the launch and returns Unit.
        Activity activity = ActivityTracker2.getCurrentActivity(ActivityTracker2.INSTANCE);
        if (activity != null) {
            TrackingState trackingState = TrackingState.instance;
            // The launch is skipped while TrackingState reports active, or when the current
            // activity is not an AppCompatActivity.
            if (!TrackingState.getInstance().isActive() && activity instanceof AppCompatActivity) {
                CoroutineDispatcher defaultDispatcher = Q5.u;
                alL mainDispatcher = jP.u;
                LaunchActivity launchActivity = new LaunchActivity(activity, callBackCmd, null);
                // label 2 makes a resume after the launch return Unit straight away.
                this.label = 2;
                if (gK.eI(mainDispatcher, launchActivity, this) == finalResult) {
                    return finalResult;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
