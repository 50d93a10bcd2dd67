/*
 * Coroutine body that fetches settings for a SessionSource and reports them to GemPurchaseDialog
 * as JSON. In state 0 it starts the fetch on the ClientProvider held by ClientLocator and may
 * suspend; in state 1 it takes the resumed value. A Success carries a Settings2, which becomes a
 * RewardInfo with its two flags as 1 or 0 plus its label, is serialised, logged and sent through
 * notifyResult with code 2015. A Failure is only logged, and cancellations are not logged at all.
 */
package app.purchase;

import logging.Logger;

import app.client2.ClientLocator;

import app.client2.ClientProvider;

import app.json3.JsonUtil;

import app.playback.Failure;

import app.playback.Result2;

import app.playback.Success;

import reward.RewardInfo;

import app.strings.StringDecoder;

import java.util.concurrent.CancellationException;

import qFu.pw_2;

import kotlin.Unit;

import records.SessionSource;

import records.Settings2;

public final class SessionSyncContinuation extends quN.g2 implements pw_2 {
    public final SessionSource $source;
    public final GemPurchaseDialog $sink;
    /**
     * Resume point of the state machine: 0 before the fetch and 1 after it has started. Any other
     * value throws IllegalStateException.
     */
    public int state;

    public SessionSyncContinuation(SessionSource sessionSource, GemPurchaseDialog gemPurchaseDialog, kotlin.coroutines.Continuation<? super SessionSyncContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$source = sessionSource;
        this.$sink = gemPurchaseDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new SessionSyncContinuation(this.$source, this.$sink, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SessionSyncContinuation) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                // Decodes the error message by shifting each printable ASCII character
                char[] chars = new char[47];
                for (int j = 0; j < 47; j++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[j] = (char) code;
                }
                throw new IllegalStateException(new String(chars));
            }
            qp5.mi.u(obj);
            // On resumption the delivered value is the Result2 of the fetch.
            invokeSuspend = obj;
        } else {
            qp5.mi.u(obj);
            ClientProvider provider = (ClientProvider) ClientLocator.client.getValue();
            // The state is set before fetch so that a suspended call resumes in the branch above
            // instead of fetching twice.
            this.state = 1;
            invokeSuspend = provider.fetch(this.$source, this);
            // If fetch suspends, returning COROUTINE_SUSPENDED hands control back until the result
            // arrives.
            if (invokeSuspend == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) invokeSuspend;
        if (result2 instanceof Success) {
            Settings2 settings2 = (Settings2) ((Success) result2).value;
            // Example: enabled true, active false and label L give RewardInfo(1, 0, L) before
            // serialising.
            String json = JsonUtil.toJson2(new RewardInfo(settings2.enabled ? 1 : 0, settings2.active ? 1 : 0, settings2.label));
            Logger.INSTANCE.debug(StringDecoder.decodeString("[ifKeqiGsrxvsppiv"), StringDecoder.decodeString("kixQeppMrjs vwt ") + settings2 + StringDecoder.decodeString(" nwsr ") + json);
            // The dialog always receives this JSON under the fixed code 2015.
            this.$sink.notifyResult(2015, json);
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).error;
            // CancellationException is how a coroutine is normally stopped, so it is kept out of
            // the failure log. A result that is neither Success nor Failure reaches the return
            // without notifying anyone.
            if (!(th instanceof CancellationException)) {
                Logger.INSTANCE.debug(StringDecoder.decodeString("[ifKeqiGsrxvsppiv"), StringDecoder.decodeString("kixQeppMrjs jempyvi ") + th);
            }
        }
        return Unit.INSTANCE;
    }
}
