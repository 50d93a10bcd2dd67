/*
 * Suspend lambda that waits the number of seconds a GuideEvent gives. Afterwards it asks
 * GuideManager to fetch guide data, but only when HomeActivity is both the tracked current
 * activity and the top visible activity. It follows the coroutine state-machine shape: label 0
 * logs and starts the delay, label 1 resumes after it, and any other label throws. The scope
 * handed to create travels in L$0 so that it survives the suspension.
 */
package app.guide;

import android.app.Activity;

import app.activity.ActivityTracker2;
import logging.Logger;
import app.home.HomeActivity;
import logging.FlagLogger;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.GuideEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class GuideEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create. It is written again before the delay so the label
     * 1 branch can read it back on resume.
     */
    private Object L$0;
    public int label;
    /**
     * Captured once by the constructor and passed on to each instance that create builds.
     */
    public final GuideEvent $event;

    public GuideEventCoroutine(GuideEvent guideEvent, Continuation<? super GuideEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        $event = guideEvent;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation runs on a fresh instance that carries the same event and the new scope,
        // so label starts at 0.
        GuideEventCoroutine coroutine = new GuideEventCoroutine($event, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GuideEventCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Starts true and is cleared unless both activity checks find a HomeActivity.
        boolean inMain = true;
        int i = 0;
        GuideEvent event = this.$event;
        CoroutineScope scope;
        if (label != 0) {
            if (label != 1) {
                // This method only ever sets labels 0 and 1, so any other label builds an error
                // message from an encoded string and throws.
                char[] chars = new char[47];
                for (; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        // Each printable character is moved down by 37 and wrapped into 33..126
                        // with mod 94, with 94 added when the remainder is negative.
                        c -= 37;
                        int r = c % 94;
                        if (r < 0) {
                            r += 94;
                        }
                        c = r + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            scope = (CoroutineScope) L$0;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            scope = (CoroutineScope) L$0;
            Logger.INSTANCE.debug(ReviewConfig.decodeString("|lw1PmziKymhiXewoYxmp"),
                    ReviewConfig.decodeString("i|igyxi wigsrhA") + event.getAcSEC() + ReviewConfig.decodeString(" x}tiA") + event.getType());
            // The seconds value is multiplied by 1000 for delay, which takes milliseconds, so 5
            // becomes 5000 ms. The long literal keeps the product in long arithmetic.
            long delayMillis = event.getAcSEC() * 1000L;
            // The scope and label are stored before delay, so a suspended call resumes in the
            // label 1 branch with the scope intact.
            L$0 = scope;
            this.label = 1;
            if (DelayKt.delay(delayMillis, this) == suspended) {
                return suspended;
            }
        }
        Activity currentActivity = ActivityTracker2.currentActivity;
        Activity topActivity = ActivityTracker2.findTopVisibleActivity(true);
        // findTopVisibleActivity is called with true, and both it and the tracked current activity
        // must be HomeActivity. If either is anything else, inMain is set to false.
        if (!(currentActivity instanceof HomeActivity) || !(topActivity instanceof HomeActivity)) {
            inMain = false;
        }
        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("|lw1PmziKymhiXewoYxmp");
        FlagLogger.logFlag("i|igyxiNsf mwMrQemrEgxmzmx} ", new StringBuilder(), inMain, logger, tag);
        if (inMain) {
            // When inMain is false, the event ends after being logged and nothing is fetched.
            GuideManager.fetchGuideData(event, scope);
        }
        return Unit.INSTANCE;
    }
}
