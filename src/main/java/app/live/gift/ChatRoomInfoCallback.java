/*
 * Handles a NIM chat room info request. A successful, non-null result launches OnlineCountUpdater
 * in the lifecycle scope of the presenter's lifecycle owner, while failures and exceptions are
 * ignored and the shown count stays as it was.
 */
package app.live.gift;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import app.share.util2.ShareUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatRoomInfoCallback implements RequestCallback {

    public final CoinsRankPresenter presenter;

    public ChatRoomInfoCallback(CoinsRankPresenter coinsRankPresenter) {
        presenter = coinsRankPresenter;
    }

    @Override
    public final void onException(Throwable th) {
    }

    @Override
    public final void onFailed(int i) {
    }

    @Override
    public final void onSuccess(Object result) {
        ChatRoomInfo chatRoomInfo = (ChatRoomInfo) result;
        // The cast comes before the null check, so a null result passes the cast and is then
        // skipped.
        if (chatRoomInfo != null) {
            CoinsRankPresenter presenter = this.presenter;
            BuildersKt.launch(ShareUtils.getLifecycleScope(presenter.lifecycleOwner), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new OnlineCountUpdater(chatRoomInfo, presenter, null));
        }
    }
}
