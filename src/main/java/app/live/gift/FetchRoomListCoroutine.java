/*
 * Coroutine body that requests round details for a gift round and passes the returned list to
 * LiveRoomViewHolder.resumeLiveROom. label records the resume point: 0 starts the request, 1
 * resumes with its result, and any other value throws IllegalStateException. Errors on resume or
 * while reading the response are caught and logged at debug level with their message. A response
 * that is not successful is dropped without logging.
 */
package app.live.gift;

import java.util.List;

import logging.Logger;
import app.live.api.LiveApi;
import app.live.model2.GameRoundInfo;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchRoomListCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Resume point of the state machine; it is set to 1 before the suspending request, so a
     * resumed call goes straight to reading the result.
     */
    public int label;

    /**
     * Supplies the gift id and the rounds id sent with the request.
     */
    public final GameRoundInfo roundInfo;

    public final LiveRoomViewHolder holder;

    public FetchRoomListCoroutine(GameRoundInfo gameRoundInfo,
                                  LiveRoomViewHolder liveRoomViewHolder,
                                  Continuation<? super FetchRoomListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        roundInfo = gameRoundInfo;
        holder = liveRoomViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchRoomListCoroutine(roundInfo, holder, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GameRoundInfo roundInfo = this.roundInfo;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Index shared by both character loops. The first loop always ends in a throw, so the
        // logging loop still starts from 0.
        int i = 0;
        done: {
            Exception error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        // rotate printable ASCII characters to recover the text
                        char[] chars = new char[47];
                        for (; i < 47; i++) {
                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                            if (c <= 127 && c >= 33) {
                                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        String str = new String(chars);
                        throw new IllegalStateException(str);
                    }
                    // On resume the request's outcome arrives in obj, and a failure rethrown here
                    // is logged instead of propagated.
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // On first entry this check is outside the try, so a failed start result
                    // propagates instead of being logged.
                    ResultKt.throwOnFailure(obj);
                    try {
                        LiveApi api = GsonFactory.getInstance(LiveApi.class, true, true);
                        String giftId = roundInfo.getGiftId();
                        String roundsId = roundInfo.getRoundsId();
                        // label is set before the call so that, if the call suspends, the next
                        // invokeSuspend enters the resume branch.
                        this.label = 1;
                        obj = api.getRoundsDetails(giftId, roundsId, this);
                        // The suspension marker is passed up unchanged; any other value is the
                        // finished response and is read at once below.
                        if (obj == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse response = (ApiResponse) obj;
                    // Only a successful response reaches the holder, and its data is cast to a raw
                    // List with no check on the elements.
                    if (response.isSuccess()) {
                        LiveRoomViewHolder.resumeLiveROom(holder, (List) response.getData());
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Errors from every stage end up here: the message is logged and the coroutine still
            // completes with Unit.
            Logger logger = Logger.INSTANCE;
            char[] chars = new char[7];
            for (; i < 7; i++) {
                int c = "|lw1psk".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            logger.debug(new String(chars), error.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchRoomListCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
