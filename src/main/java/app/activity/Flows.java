/*
 * Coroutine helpers that launch a countdown flow or an endless ticker into a given scope, each
 * returning its Job so the caller can cancel it, plus formatting of millisecond durations as
 * zero-padded clock text. In both chains flowOn moves only the emitting block to another context,
 * while the stages after it run in the caller's scope. The two private decoders turn encoded
 * literals back into the text used for the short-duration prefix and an error message.
 */
package app.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import outline.StringConcat;
import textutil.CharAppender;

public final class Flows {
    /**
     * Counts down from count in scope: onEachAction gets every remaining count and
     * onCompletionAction the end (null when it ran out, else the cause). Either may be null.
     */
    public static Job launchFlow(int count, androidx.lifecycle.LifecycleCoroutineScope scope, Function1<? super Integer, Unit> onEachAction, Function1<? super Throwable, Unit> onCompletionAction) {
        return launchFlow$default(count, scope, onEachAction, onCompletionAction, 0);
    }

    /**
     * launchFlow with the mask of launchFlow$default, the form its callers pass the mask in.
     */
    public static Job launchFlow(int count, androidx.lifecycle.LifecycleCoroutineScope scope, Function1<? super Integer, Unit> onEachAction, Function1<? super Throwable, Unit> onCompletionAction, int mask) {
        return launchFlow$default(count, scope, onEachAction, onCompletionAction, mask);
    }

    public static Job launchFlow$default(int count, androidx.lifecycle.LifecycleCoroutineScope scope, Function1 onEachAction, Function1 onCompletionAction, int mask) {
        // Bit 4 drops onEachAction and bit 16 drops onCompletionAction by setting them to null.
        // Other bits are ignored and mask 0 keeps both; mask 20, for example, clears both.
        if ((mask & 4) != 0) {
            onEachAction = null;
        }
        if ((mask & 16) != 0) {
            onCompletionAction = null;
        }
        Flow countDownFlow = FlowKt.flow(new CountDownFlowKt$countDown$1(count, null));
        kotlinx.coroutines.CoroutineDispatcher dispatcher = app.utils.Q5.u;
        // The calls read inside out: the countdown emits under flowOn, onStart runs a no-op
        // action, onCompletion reports the end, onEach handles each count, and launchIn starts
        // collection in scope.
        return FlowKt.launchIn(FlowKt.onEach(FlowKt.onCompletion(FlowKt.onStart(FlowKt.flowOn(countDownFlow, qRN.jP.u), new ActionContinuation(null, null)), new OnCompletionAction(onCompletionAction, null)), new CatchSuspend(onEachAction, null)), scope);
    }

    public static final Job launchTicker(long intervalMillis, CoroutineScope scope, Function0<Unit> onTick) {
        // Emits Unit after every interval, forever.
        final class TickerBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Holds the flow collector across suspensions so that each resume can get it back.
             */
            private Object L$0;
            /**
             * Resume point: 0 is the first entry, 1 means resumed after a delay, and 2 means
             * resumed after an emit.
             */
            public int label;

            TickerBlock(Continuation<? super TickerBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                TickerBlock block = new TickerBlock((Continuation) completion);
                block.L$0 = value;
                return (Continuation<Unit>) (Continuation) block;
            }

            @Override
            public final Object invoke(Object collector, Object completion) {
                return ((TickerBlock) (Object) create((FlowCollector) collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = this.label;
                FlowCollector collector;
                // A fresh start, or a resume after an emit, falls through to schedule the next
                // delay. A resume after a delay breaks straight into the emit loop, and any other
                // label throws.
                afterDelay: {
                    if (state != 0) {
                        if (state == 1) {
                            collector = (FlowCollector) L$0;
                            ResultKt.throwOnFailure(result);
                            break afterDelay;
                        }
                        if (state != 2) {
                            throw new IllegalStateException(decodeShifted("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
                        }
                        collector = (FlowCollector) L$0;
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        collector = (FlowCollector) L$0;
                    }
                    L$0 = collector;
                    this.label = 1;
                    // The first emission comes only after one full interval; with 1000 ms, ticks
                    // arrive at about 1 s, 2 s, 3 s and so on.
                    if (DelayKt.delay(intervalMillis, this) == suspended) {
                        return suspended;
                    }
                }
                // Each pass saves the collector and label before it can suspend. The loop leaves
                // only by returning COROUTINE_SUSPENDED, so the flow never completes by itself and
                // stops only through cancellation or an exception.
                do {
                    L$0 = collector;
                    this.label = 2;
                    if (collector.emit(Unit.INSTANCE, this) == suspended) {
                        return suspended;
                    }
                    L$0 = collector;
                    this.label = 1;
                } while (DelayKt.delay(intervalMillis, this) != suspended);
                return suspended;
            }
        }
        final class TickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            TickAction(Continuation<? super TickAction> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new TickAction((Continuation) completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((TickAction) (Object) create((Unit) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // onTick may be null, in which case each tick is consumed with no effect.
                Function0<Unit> action = onTick;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        return FlowKt.launchIn(FlowKt.onEach(FlowKt.flowOn(FlowKt.flow(new TickerBlock(null)), app.utils.Q5.u), new TickAction(null)), scope);
    }

    public static String formatDuration(long j) {
        int i;
        int i2;
        // Zero or negative input gives the fixed prefix followed by formatNumber(0, true).
        if (j <= 0) {
            return decodeRotated("44>") + formatNumber(0, true);
        }
        // For example, 3,725,000 ms gives a total of 3725 s. That is 5 seconds and 62 total
        // minutes, so 2 minutes and 1 hour.
        long total = j / 1000;
        int durationSeconds = (int) total % 60;
        long totalMinutes = total / 60;
        if (totalMinutes > 0) {
            int minutes = (int) totalMinutes;
            i2 = minutes % 60;
            i = minutes / 60;
        } else {
            i = 0;
            i2 = 0;
        }
        // Hours appear only when nonzero, and minutes only when hours are zero and minutes are
        // nonzero. Under a minute the result is the prefix plus the padded seconds.
        if (i > 0) {
            return formatNumber(i, true) + ":" + formatNumber(i2, true) + ":" + formatNumber(durationSeconds, true);
        }
        if (i2 > 0) {
            return formatNumber(i2, true) + ":" + formatNumber(durationSeconds, true);
        }
        return decodeRotated("44>") + formatNumber(durationSeconds, true);
    }

    /**
     * With z false the number is returned unpadded. With z true, 0..9 get a leading "0", 10 and up
     * go through CharAppender, and negatives give an empty string.
     */
    public static final String formatNumber(int i, boolean z) {
        if (!z) {
            return String.valueOf(i);
        }
        if (i >= 0 && i < 10) {
            return StringConcat.concat("0", i);
        }
        if (i >= 10) {
            return CharAppender.appendAll(new char[0], new StringBuilder(), i);
        }
        return "";
    }

    // Shifts every printable ASCII character back by 4 within the 94-character range.
    private static String decodeRotated(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
            // Characters outside 33..127 are copied unchanged. Subtracting 37 removes the 33
            // offset and applies the shift of 4 in one step; for example '%' (37) becomes 0 and
            // then '!' (33).
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                // Java's % keeps the sign of the dividend, so inputs 33..36 give -4..-1 and need
                // 94 added. '!' (33) therefore wraps to 123, '{'.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return new String(chars);
    }

    private static String decodeShifted(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                // Negative results are lifted into range the same way as in decodeRotated, before
                // 33 is added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return new String(chars);
    }
}
