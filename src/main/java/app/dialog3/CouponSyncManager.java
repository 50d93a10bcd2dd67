/*
 * Singleton that calls the coupon sync and submit endpoints of ApiService, written as explicit
 * suspend state machines. Each call stores its outcome through
 * ConfirmationRepository.setConfirmed: true for a successful ApiResponse, and false for an
 * unsuccessful one or for any caught Exception. On success, syncCoupon also adds the code to
 * confirmedCodes and posts event 12290, while submitCoupon posts a TaggedValue 4185. When retry is
 * set, syncCoupon then calls BlockManager.removeBlockedUser for the code. SyncContinuation and
 * SubmitContinuation carry state between suspension and resumption.
 */
package app.dialog3;

import app.api3.ApiService;
import app.block.BlockManager;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.call.model.TypedEvent;
import app.live.features.TaggedValue;
import eventbus.EventBus;

public final class CouponSyncManager {
    public static final CouponSyncManager INSTANCE = new CouponSyncManager();

    /**
     * code, extra and retry are read only on the first entry. On resumption SyncContinuation
     * passes null, null and false, and the saved code and retry are read back from it.
     */
    public final Object syncCoupon(String code, String extra, kotlin.coroutines.Continuation completion, boolean retry) {
        SyncContinuation syncContinuation;
        l1:
        {
            // A SyncContinuation whose label has the sign bit set is a resumption, so the bit is
            // cleared and the object reused; for example, label 0x80000001 becomes 1. Any other
            // continuation, including the caller's, is wrapped in a fresh SyncContinuation.
            if (completion instanceof SyncContinuation) {
                syncContinuation = (SyncContinuation) completion;
                int label = syncContinuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    syncContinuation.label = label - Integer.MIN_VALUE;
                    break l1;
                }
            }
            syncContinuation = new SyncContinuation(this, completion);
        }
        Object result = syncContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = syncContinuation.label;
        int i = 0;
        CouponSyncManager manager;
        l2:
        {
            l3:
            {
                if (label != 0) {
                    if (label != 1) {
                        // Label 2 means removeBlockedUser has finished, so only returning Unit
                        // remains.
                        if (label == 2) {
                            qp5.mi.u(result);
                            return kotlin.Unit.INSTANCE;
                        }
                        // Any other label is an invalid resume and throws IllegalStateException.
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
                        String s1 = new String(cs);
                        throw new IllegalStateException(s1);
                    }
                    // Label 1: the request completed after suspending, so code, retry and the
                    // manager are restored from the continuation before its result is used.
                    retry = syncContinuation.retry;
                    code = syncContinuation.code;
                    manager = syncContinuation.owner;
                    // An Exception while handling the resumed value records false, like any other
                    // failure.
                    try {
                        qp5.mi.u(result);
                    } catch (Exception e1) {
                        break l3;
                    }
                } else {
                    qp5.mi.u(result);
                    try {
                        // owner, code and retry are saved and label is set to 1 before the
                        // request, so a suspended call resumes with them. extra is not saved
                        // because only this step uses it.
                        ApiService api = GsonFactory.getInstance(ApiService.class, true, true);
                        syncContinuation.owner = this;
                        syncContinuation.code = code;
                        syncContinuation.retry = retry;
                        syncContinuation.label = 1;
                        result = api.syncCoupon(code, extra, syncContinuation);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e1) {
                        manager = this;
                        break l3;
                    }
                    manager = this;
                }
                try {
                    // A failed cast or isSuccess call also lands in the catch below and falls
                    // through to setConfirmed(false).
                    boolean success = ((ApiResponse) result).isSuccess();
                    ConfirmationRepository.setConfirmed(success);
                    // On success the code joins confirmedCodes before event 12290 is posted with
                    // it.
                    if (success) {
                        ConfirmationRepository.confirmedCodes.add(code);
                        EventBus eventBus = EventBus.instance;
                        EventBus.postEvent(new TypedEvent(12290, code));
                    }
                    break l2;
                } catch (Exception e1) {
                }
            }
            ConfirmationRepository.setConfirmed(false);
        }
        // Without retry the call ends here. With retry it goes on to removeBlockedUser, whether
        // the request succeeded or failed.
        if (!retry) {
            return kotlin.Unit.INSTANCE;
        }
        // owner and code are cleared before suspending again, because label 2 reads neither of
        // them back.
        syncContinuation.owner = null;
        syncContinuation.code = null;
        syncContinuation.label = 2;
        manager.getClass();
        Object o = BlockManager.INSTANCE.removeBlockedUser(code, syncContinuation);
        // Any return other than the suspended marker is replaced with kotlin.Unit.INSTANCE.
        if (o != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            o = kotlin.Unit.INSTANCE;
        }
        if (o == coroutineSuspended) {
            return coroutineSuspended;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Continuation for submitCoupon. It saves the code across the request, and on resume it sets
     * the sign bit of label so submitCoupon sees a resumption.
     */
    private final class SubmitContinuation extends quN.bD {
        public Object result;
        public int label;
        public String code;

        public SubmitContinuation(kotlin.coroutines.Continuation completion) {
            super(completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            CouponSyncManager owner = CouponSyncManager.this;
            // Resumes through submitCoupon with a null code and extra; the saved code is read back
            // from this object instead.
            return owner.submitCoupon(null, null, this);
        }
    }

    /**
     * Has one suspension point: label 0 sends the request and label 1 handles its result. There is
     * no retry step afterwards.
     */
    public final Object submitCoupon(String code, String extra, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        SubmitContinuation syncContinuation;
        l1:
        {
            // The same reuse rule as in syncCoupon applies: only a SubmitContinuation with the
            // sign bit set in label is treated as a resumption.
            if ((Object) completion instanceof SubmitContinuation) {
                syncContinuation = (SubmitContinuation) (Object) completion;
                int label = syncContinuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    syncContinuation.label = label - Integer.MIN_VALUE;
                    break l1;
                }
            }
            syncContinuation = new SubmitContinuation(completion);
        }
        Object result = syncContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = syncContinuation.label;
        int i = 0;
        l2:
        {
            l3:
            {
                Exception e;
                if (label != 0) {
                    if (label != 1) {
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
                        String s1 = new String(cs);
                        throw new IllegalStateException(s1);
                    }
                    // Label 1: the code saved before the request suspended is restored.
                    code = syncContinuation.code;
                    try {
                        qp5.mi.u(result);
                    } catch (Exception e1) {
                        e = e1;
                        break l3;
                    }
                } else {
                    qp5.mi.u(result);
                    try {
                        ApiService api = GsonFactory.getInstance(ApiService.class, true, true);
                        syncContinuation.code = code;
                        syncContinuation.label = 1;
                        result = api.submitCoupon(code, extra, syncContinuation);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l3;
                    }
                }
                // Success posts a TaggedValue 4185 with the code but, unlike syncCoupon, does not
                // add the code to confirmedCodes.
                try {
                    boolean success = ((ApiResponse) result).isSuccess();
                    ConfirmationRepository.setConfirmed(success);
                    if (success) {
                        EventBus eventBus = EventBus.instance;
                        EventBus.postEvent(new TaggedValue(4185, code));
                    }
                    break l2;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Reached when sending the request, or reading its response, threw an Exception.
            ConfirmationRepository.setConfirmed(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
