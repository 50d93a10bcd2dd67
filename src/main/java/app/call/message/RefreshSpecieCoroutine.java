/*
 * Runs five suspending steps in order: fetch the specie for userId and roomId, show its increase
 * through ShowSpecieIncrCoroutine, pause through CoroutineDelay.delay(1500L), request the current
 * user info, and hand it to SendAnchorMoneyCoroutine. Both nested coroutines run via
 * CoroutineLauncher.withContext on DispatcherProvider.context. label records which step suspended,
 * and the nested labeled blocks let a resumed call break out to the step that follows it. An
 * unsuccessful specie response or null user info ends the run early, and exceptions thrown inside
 * a step end it quietly with Unit.
 */
package app.call.message;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.Specie;

import app.api3.SpecieApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.user.UserRepository;

import kotlin.coroutines.CoroutineContext;
import app.utils.CoroutineDelay;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dispatchers.DispatcherProvider;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class RefreshSpecieCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 means a fresh start; 1 to 5 mean resumption after getSpecie, the specie display, the
     * delay, requestUserInfo and the money step respectively; anything else throws.
     */
    public int label;
    public final String userId;
    public final String roomId;

    public RefreshSpecieCoroutine(String userId, String roomId, Continuation<? super RefreshSpecieCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.userId = userId;
        this.roomId = roomId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new RefreshSpecieCoroutine(userId, roomId, (Continuation) completion));
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((RefreshSpecieCoroutine) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // A resumed call continues right after the step it was suspended in.
        afterUserInfo: {
            afterDelay: {
                afterSpecie: {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label != 4) {
                                        // Label 5 is the last step, so a resume here only checks
                                        // the result, ignores a failure and finishes.
                                        if (label == 5) {
                                            try {
                                                ResultKt.throwOnFailure(result);
                                            } catch (Exception e) {
                                            }
                                            return Unit.INSTANCE;
                                        }
                                        // An unknown label throws an IllegalStateException whose
                                        // text is built by the same mapping: characters 33..127
                                        // shifted by -37 and wrapped modulo 94.
                                        char[] chars = new char[47];
                                        for (int index = 0; index < 47; index++) {
                                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"
                                                    .charAt(index);
                                            if (c <= 127 && c >= 33) {
                                                c -= 37;
                                                int shifted = c % 94;
                                                if (shifted < 0) {
                                                    shifted += 94;
                                                }
                                                c = shifted + 33;
                                            }
                                            chars[index] = (char) c;
                                        }
                                        String decoded = new String(chars);
                                        throw new IllegalStateException(decoded);
                                    }
                                    // Resumed after requestUserInfo: result already holds the user
                                    // info, so the break skips straight to the cast after the
                                    // afterUserInfo block.
                                    try {
                                        ResultKt.throwOnFailure(result);
                                        break afterUserInfo;
                                    } catch (Exception e) {
                                        return Unit.INSTANCE;
                                    }
                                }
                                // Resumed after the delay: breaking afterDelay continues with the
                                // user-info request.
                                try {
                                    ResultKt.throwOnFailure(result);
                                    break afterDelay;
                                } catch (Exception e) {
                                    return Unit.INSTANCE;
                                }
                            }
                            // Resumed after the specie display: breaking afterSpecie continues
                            // with the delay.
                            try {
                                ResultKt.throwOnFailure(result);
                                break afterSpecie;
                            } catch (Exception e) {
                                return Unit.INSTANCE;
                            }
                        }
                        // Resumed after getSpecie: result holds the response, and control falls
                        // through to the response check below.
                        try {
                            ResultKt.throwOnFailure(result);
                        } catch (Exception e) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        ResultKt.throwOnFailure(result);
                        try {
                            SpecieApi api = GsonFactory.getInstance(SpecieApi.class, true, true);
                            // Setting label before each suspending call is what routes a later
                            // resume to the right branch; for example, a suspended getSpecie comes
                            // back with label 1 and reaches the response check without a second
                            // request.
                            this.label = 1;
                            result = api.getSpecie(this.userId, this.roomId, this);
                            if (result == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            return Unit.INSTANCE;
                        }
                    }
                    try {
                        ApiResponse response = (ApiResponse) result;
                        // An unsuccessful response ends the run here, so neither the delay nor the
                        // user-info request happens.
                        if (!response.isSuccess()) {
                            return Unit.INSTANCE;
                        }
                        Specie it = (Specie) response.getData();
                        CoroutineContext provider = DispatcherProvider.context;
                        ShowSpecieIncrCoroutine block = new ShowSpecieIncrCoroutine(it, null);
                        this.label = 2;
                        // If withContext completes without suspending, control leaves afterSpecie
                        // and goes straight into the delay step.
                        if (CoroutineLauncher.withContext(provider, block, this) == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        return Unit.INSTANCE;
                    }
                }
                try {
                    this.label = 3;
                    // Reached both on the first pass and on a label-2 resume.
                    if (CoroutineDelay.delay(1500L, this) == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    return Unit.INSTANCE;
                }
            }
            try {
                this.label = 4;
                // Reached both by falling through and on a label-3 resume.
                result = UserRepository.requestUserInfo(UserRepository.INSTANCE, this);
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        }
        try {
            UserInfo info = (UserInfo) result;
            // Without user info the money step is skipped and the run ends with Unit.
            if (info != null) {
                CoroutineContext provider = DispatcherProvider.context;
                SendAnchorMoneyCoroutine block = new SendAnchorMoneyCoroutine(info, null);
                this.label = 5;
                if (CoroutineLauncher.withContext(provider, block, this) == suspended) {
                    return suspended;
                }
            }
        } catch (Exception e) {
        }

        return Unit.INSTANCE;
    }
}
