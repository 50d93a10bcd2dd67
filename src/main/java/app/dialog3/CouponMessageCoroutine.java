/*
 * Suspends once on qTw.jY.fg, then gives the card subtitle a gradient between two color resources
 * and logs an analytics event carrying the coupon code. label records whether the suspension has
 * already happened: 0 starts it, 1 resumes after it, and any other value throws
 * IllegalStateException. CouponAnimListener starts it on the lifecycle scope once the card
 * animation ends.
 */
package app.dialog3;

import analytics.AnalyticsTracker;
import app.binding2.BaseCardBinding;
import app.ui6.ViewUtils;
import app.di.FlagHelpers;
import app.strings.StringTable;

public final class CouponMessageCoroutine extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final BaseCardBinding holder;
    public final String code;

    public CouponMessageCoroutine(BaseCardBinding holder, String code, kotlin.coroutines.Continuation<? super CouponMessageCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.holder = holder;
        this.code = code;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each create call builds a new instance with the same holder and code, so the copy starts
        // from label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CouponMessageCoroutine(holder, code, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CouponMessageCoroutine) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int i = 0;
        if (state != 0) {
            if (state != 1) {
                char[] cs = new char[47];
                // Decode the obfuscated text.
                for (; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String s = new String(cs);
                throw new IllegalStateException(s);
            }
            qp5.mi.u(result);
        } else {
            qp5.mi.u(result);
            // label is set before the call so that, if the call suspends, the next invokeSuspend
            // takes the resume branch instead of starting over.
            this.label = 1;
            if (qTw.jY.fg(this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // Reached on both paths: straight after a call that did not suspend, or on resumption at
        // label 1.
        ViewUtils.setGradient(holder.mSubtitleText, com.syradex.lite.vibe.app.R.color.csv, com.syradex.lite.vibe.app.R.color.cy0, true);
        char[] cs = new char[4];
        // Decode the obfuscated text.
        for (int j = 0; j < 4; j++) {
            int charAt = "wls{".charAt(j);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[j] = (char) charAt;
        }
        String decoded = new String(cs);
        // The event name and keys come from StringTable decoding. appendMessage receives the
        // tracker and the decoded four-character value and returns the key under which the coupon
        // code is stored.
        String decodeString = StringTable.ReviewConfig.decodeString("gsytsrctstyt");
        AnalyticsTracker tracker = new AnalyticsTracker(decodeString);
        tracker.putParam(unnamed.MediaExtractorFactory.appendMessage("izirxcegxmsr", tracker, decoded, "jvsq"), code);
        // The finished tracker is handed to applyFlag with false and 3 and is not used afterwards.
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        return kotlin.Unit.INSTANCE;
    }
}
