package app.call7;

import android.content.Context;

import app.coroutine2.AppScopes;

import report.WatchOperator;
import card.model.CardRecord;
import card.FreeCardType;

import kotlinx.coroutines.Job;
import app.utils.AppDispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.core2.CallRecordApi;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.livedata.BooleanValue;
import app.livedata.StringValue;

import logging.Logger;

import app.operator.watch.OperatorWatchRepository;
import app.operator.watch.TertiaryServiceHolder;

import kotlin.ResultKt;
import kotlin.Unit;

import app.strings.ReviewConfig;

/**
 * Call room view model holding the pending job and the call flow state.
 */
public final class CallFlowController extends CallRoomViewModel {
    public final StringValue flowState = new StringValue(null);
    public final BooleanValue flowEvents = new BooleanValue(null);

    public int callType;
    public long durationMs;
    public Job job;

    /**
     * Launched on the application scope with the background dispatcher, so the request is not tied
     * to this view model's lifetime.
     */
    public static void startFakeVideoCall(String cardLabel, WatchOperator card) {
        BuildersKt.launch(AppScopes.application, AppDispatchers.background, kotlinx.coroutines.CoroutineStart.DEFAULT, new FakeVideoCardRequest(card, cardLabel, null));
    }

    /**
     * Resumable task that records a free card of type FAKE_VIDEO for the given card and label.
     * Label 0 starts the request, label 1 resumes after it, and any other label throws.
     */
    static final class FakeVideoCardRequest extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;
        private final WatchOperator card;
        private final String cardLabel;

        public FakeVideoCardRequest(WatchOperator card, String cardLabel, Continuation<? super FakeVideoCardRequest> completion) {
            super(2, (Continuation) completion);
            this.card = card;
            this.cardLabel = cardLabel;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) (new FakeVideoCardRequest(card, cardLabel, (Continuation) completion));
        }

        @Override
        public final Object invoke(Object value, Object value1) {
            return ((FakeVideoCardRequest) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // The repository comes from a lazy holder, so it is created on first use.
                    OperatorWatchRepository repository = (OperatorWatchRepository) TertiaryServiceHolder.lazyInstance.getValue();
                    CardRecord cardRecord = new CardRecord(card, FreeCardType.FREE_CARD_TYPE_FAKE_VIDEO, cardLabel);
                    // The label is set before the call so that a suspended request resumes into
                    // case 1.
                    this.label = 1;
                    if (repository.collectWatchState(cardRecord, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Shift-decodes the stored message characters
                    char[] cs = new char[47];
                    for (int i = 0; i < 47; i++) {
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

            return Unit.INSTANCE;
        }
    }

    @Override
    public final void reportEvent(int callStatus, Context context) {
        String callerId = this.callerId;
        char[] cs = new char[6];
        for (int i = 0; i < 6; i++) {
            int charAt = "erw{iv".charAt(i);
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
        String action = new String(cs);
        String sessionId = this.sessionId;
        CallRecordApi.recordCallEnd(getCallDuration(), callerId, action, sessionId, this.calleeId);
    }

    /**
     * Cancel the current pending task
     */
    public final void cancelPendingJob() {
        // Only a job that is neither cancelled nor completed is cancelled and cleared. A finished
        // job stays referenced in the field.
        Job current = this.job;
        if (current != null && !current.isCancelled()) {
            Job pending = this.job;
            if (pending != null && !pending.isCompleted()) {
                // The field is read again at each step instead of once into a local.
                Job running = this.job;
                if (running != null) {
                    running.cancel(null);
                }

                this.job = null;
                Logger.INSTANCE.d(ReviewConfig.decodeString("JeoiGeppZmi{Qship"), ReviewConfig.decodeString("gergipGsyrxHs{rNsf"));
            }
        }
    }
}
