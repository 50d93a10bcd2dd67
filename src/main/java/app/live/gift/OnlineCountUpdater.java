/*
 * Turns a chat room's online user count into the rank count the presenter shows. The count is
 * reduced by one unless the room params are missing or the room is of type two. It is then logged
 * under a tag and passed to presenter.updateRankCount. The body never suspends, so a single
 * invocation does all the work after ChatRoomInfoCallback launches it.
 */
package app.live.gift;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import logging.Logger;
import app.strings.ReviewConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.LogHelper;

public final class OnlineCountUpdater extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ChatRoomInfo chatRoomInfo;

    public final CoinsRankPresenter presenter;

    public OnlineCountUpdater(ChatRoomInfo chatRoomInfo, CoinsRankPresenter coinsRankPresenter,
                              Continuation<? super OnlineCountUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.chatRoomInfo = chatRoomInfo;
        this.presenter = coinsRankPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnlineCountUpdater(chatRoomInfo, presenter, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Taken from the info captured at construction, which create copies, so each run uses the
        // values from the success callback.
        int onlineUserCount = chatRoomInfo.getOnlineUserCount();
        CoinsRankPresenter presenter = this.presenter;
        BaseRoomParams roomParams = presenter.roomParams;
        // Example: 10 online in a room that is not type two gives 9, while type two or null room
        // params keep 10. A count of 0 becomes -1, because nothing clamps it.
        if (roomParams != null && !roomParams.isRoomTypeTwo()) {
            onlineUserCount--;
        }
        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("hu1VssqZmi{ivGsrxvsppiv");
        LogHelper.appendCountAndLog("jviwlGsyrx ryqA", new StringBuilder(), onlineUserCount, logger, tag);
        presenter.updateRankCount(onlineUserCount);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((OnlineCountUpdater) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
