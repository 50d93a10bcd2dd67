/*
 * Coroutine body that shows the missed outbound call dialog when the model asks for it, without
 * ever suspending. It reads the tracked current activity and, only when that activity is a
 * FragmentActivity, passes it with the source and the model to
 * FollowCallController.showMissedCallDialog. If showModel is false, or the activity is absent or
 * not a FragmentActivity, it returns Unit and shows nothing.
 */
package app.core2;

import text.MessageBuilder2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.activity.ActivityTracker2;

import app.audit.FollowCallController;

import kotlinx.coroutines.CoroutineScope;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class MissedCallPromptTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured arguments, which create copies into each new instance.
     */
    public final ShowMissedOutboundCallModel $model;
    public final String $source;

    public MissedCallPromptTask(ShowMissedOutboundCallModel model, String source, Continuation<? super MissedCallPromptTask> continuation) {
        super(2, (Continuation) continuation);
        this.$model = model;
        this.$source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MissedCallPromptTask(this.$model, this.$source, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body never suspends, so this either returns Unit.INSTANCE or throws.
        return ((MissedCallPromptTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any UI work.
        ResultKt.throwOnFailure(result);
        ShowMissedOutboundCallModel model = this.$model;
        if (model.getShowModel()) {
            // The activity is read once, at the moment the task runs, and may be null.
            Activity currentActivity = ActivityTracker2.currentActivity;
            FragmentActivity fragmentActivity;
            if (currentActivity instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) currentActivity;
            } else {
                fragmentActivity = null;
            }
            if (fragmentActivity != null) {
                Object service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController.class);
                // FollowCallController must be registered with RalraTia, or the task fails with
                // IllegalStateException.
                if (service == null) {
                    String message = MessageBuilder2.buildClassMessage("Riih mqtp ", new StringBuilder(), FollowCallController.class, " mrxivjegi");
                    throw new IllegalStateException(message);
                }
                ((FollowCallController) service).showMissedCallDialog(fragmentActivity, this.$source, model);
            }
        }
        return Unit.INSTANCE;
    }
}
