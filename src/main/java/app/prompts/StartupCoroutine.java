/*
 * Runs the home screen's start-up work as one coroutine with five suspending steps in a fixed
 * order: membership-flow preparation, a coin pay-data refresh, a launch of the inner start-up
 * coroutine on the IO dispatcher, a gift load, and the action-dialog step. The state field names
 * the last step started, and the nested labeled blocks let a resumed call jump straight to the
 * step after it without rerunning earlier ones.
 */
package app.prompts;

import app.block.GiftRepository;
import app.dialog3.ActionDialog2;
import app.guide.CoinRepository;
import app.home.HomeActivity;
import kotlin.coroutines.CoroutineContext;
import app.utils.CoroutineLauncher;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import dispatch.DispatcherProvider;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds 1 to 5 for the step most recently started; 0 means none has started.
     */
    public int state;
    public final HomeActivity host;

    public StartupCoroutine(final HomeActivity host, final Continuation<? super StartupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new StartupCoroutine(this.host, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((StartupCoroutine)(Object)this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final HomeActivity host = this.host;
        // Each labeled block is left when resuming past the step it guards
        afterGiftLoad: {
            afterInnerLaunch: {
                afterCoinRefresh: {
                    // Trace: resuming with state 2 rethrows any failure, leaves afterCoinRefresh
                    // and continues at the IO launch, which sets state 3; state 1 instead breaks
                    // out of the switch and runs the coin refresh.
                    switch (this.state) {
                        case 0: {
                            ResultKt.throwOnFailure(o);
                            // Each step stores its number before the call, so a suspension inside
                            // that call resumes at the right case.
                            this.state = 1;
                            if (HomeActivity.prepareMembershipFlow(host, (Continuation<? super Unit>)this) == suspended) {
                                return suspended;
                            }
                            break;
                        }
                        case 1: {
                            ResultKt.throwOnFailure(o);
                            break;
                        }
                        case 2: {
                            ResultKt.throwOnFailure(o);
                            break afterCoinRefresh;
                        }
                        case 3: {
                            ResultKt.throwOnFailure(o);
                            break afterInnerLaunch;
                        }
                        case 4: {
                            ResultKt.throwOnFailure(o);
                            break afterGiftLoad;
                        }
                        case 5: {
                            ResultKt.throwOnFailure(o);
                            // State 5 means the last step has finished on resume, so nothing is
                            // left to run.
                            return Unit.INSTANCE;
                        }
                        default: {
                            // Unknown states throw, with a message produced by rotating each
                            // printable character.
                            char[] chars = new char[47];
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
                                chars[i] = (char) c;
                            }
                            throw new IllegalStateException(new String(chars));
                        }
                    }
                    final CoinRepository coinRepository = CoinRepository.INSTANCE;
                    this.state = 2;
                    if (coinRepository.refreshPayData((Continuation<? super Unit>)this) == suspended) {
                        return suspended;
                    }
                }
                // The inner coroutine is built around the same activity and dispatched on the IO
                // context; this coroutine suspends on the launch call like any other step.
                final CoroutineContext io = DispatcherProvider.IO;
                final StartupInnerCoroutine inner = new StartupInnerCoroutine(host, null);
                this.state = 3;
                if (CoroutineLauncher.launch(io, inner, (Continuation<? super Unit>)this) == suspended) {
                    return suspended;
                }
            }
            final GiftRepository giftRepository = GiftRepository.INSTANCE;
            // The string argument for the gift load is rebuilt by the same rotation over three
            // characters.
            char[] chars = new char[3];
            for (int i = 0; i < 3; i++) {
                int c = "epp".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            final String s = new String(chars);
            this.state = 4;
            // Besides the continuation, the call passes true, the built string, false, two nulls
            // and 28, all fixed.
            if (GiftRepository.loadGiftsWithDefaults(giftRepository, true, s, false, null, null, (Continuation<? super Unit>)this, 28) == suspended) {
                return suspended;
            }
        }
        // Runs only after the gift load completes, whether it returned at once or resumed with
        // state 4.
        final ActionDialog2.Step step = ActionDialog2.step;
        this.state = 5;
        if (step.run((Continuation<? super Unit>)this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
