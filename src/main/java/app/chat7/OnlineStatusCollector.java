/*
 * Receives OnlineStatus values from a flow and shows each one on the host's title view. Values
 * that arrive while the title view is null are dropped, and every call returns Unit without
 * suspending.
 */
package app.chat7;

import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView;

import kotlinx.coroutines.flow.FlowCollector;
import status.OnlineStatus;

public final class OnlineStatusCollector<T> implements FlowCollector {
    public final ChatTitleHost room;

    public OnlineStatusCollector(ChatTitleHost room) {
        this.room = room;
    }

    @Override
    public final Object emit(Object status, kotlin.coroutines.Continuation continuation) {
        OnlineStatus userStatus = (OnlineStatus) status;
        ChatTitleView titleView = this.room.titleView;
        if (titleView != null) {
            titleView.setOnlineStatus(userStatus);
        }
        return kotlin.Unit.INSTANCE;
    }
}
