/*
 * Two-argument coroutine body that records an analytics event and then hands the picked media list
 * to MediaPicker.compressMedia. It runs as a state machine on label. Label 0 does the work and may
 * suspend, label 1 is the resumed path that just finishes, and any other label throws. Each start
 * goes through create, so it begins on a fresh instance at label 0.
 */
package app.chat.ui;

import app.di.FlagHelpers;

import analytics.AnalyticsTracker;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.utils.Cs;

import kotlin.Unit;

public final class ReportMediaCoroutine extends quN.g2 implements qFu.pw_2 {
    public final List<LocalMedia> arguments;
    public int label;
    public final MediaPicker owner;

    public ReportMediaCoroutine(MediaPicker mediaPicker, List<? extends LocalMedia> list, kotlin.coroutines.Continuation<? super ReportMediaCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = mediaPicker;
        this.arguments = (List<LocalMedia>) list;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ReportMediaCoroutine(this.owner, this.arguments, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a Cs, or the cast throws ClassCastException. The new instance
        // runs at once with Unit as its input.
        return ((ReportMediaCoroutine) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u(obj);
                // 逐字符还原移位后的文本
                char[] eventChars = new char[13];
                // Maps each char code from 33 to 127 to ((c - 37) mod 94) + 33 and copies other
                // codes unchanged, so results stay in 33..126. The check below lifts Java's
                // negative remainder; for example, c = 34 gives -3, then 91, then 124.
                for (int i = 0; i < 13; i++) {
                    int c = "mrfs|cwirhtmg".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    eventChars[i] = (char) c;
                }
                AnalyticsTracker analyticsTracker = new AnalyticsTracker(new String(eventChars));
                FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
                // Set before the call so that a resumed continuation lands in case 1 instead of
                // repeating the tracking and compression.
                this.label = 1;
                Object obj2 = MediaPicker.compressMedia(this.owner, this.arguments, this);
                // compressMedia's own return value is dropped unless it is the suspension marker.
                return obj2 == coroutine_suspended ? coroutine_suspended : Unit.INSTANCE;
            case 1:
                qp5.mi.u(obj);
                return Unit.INSTANCE;
            // Any label other than 0 or 1 is an invalid state; its message is built with the same
            // character shift.
            default:
                char[] messageChars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    messageChars[i] = (char) c;
                }
                throw new IllegalStateException(new String(messageChars));
        }
    }
}
