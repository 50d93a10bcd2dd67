/*
 * Handles the message list panel's first-load callback by scanning the loaded messages from the
 * last index down to index 0. For each message whose sender fails BoolFormatter.matches against
 * the user repository, an anchor event is recorded with the message time and sender account.
 * Messages that pass that check are skipped. The pre-load hook does nothing.
 */
package app.chat7;

import app.call.report.CallInfoBuilder;
import app.diag.AnchorEvents;
import keys.KeyProvider;
import strings.StringTable;
import app.user.UserRepository;
import app.room.query.BoolFormatter;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirstLoadReporter implements MessageListPanelEx.FirstLoadCallback {
    public final ChatFragment this$0;

    public FirstLoadReporter(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onLoadPre(List<IMMessage> list) {
    }

    @Override
    public final void onLoad(List<IMMessage> list) {
        // A null list records nothing.
        if (list == null) {
            return;
        }
        // Runs from index size-1 down to 0: for a list of 3 the indices are 2, 1, 0, and an empty
        // list never enters the loop.
        for (int size = list.size() - 1; -1 < size; size--) {
            NIMMessage nIMMessage = list.get(size);
            String fromAccount = nIMMessage.getFromAccount();
            if (!BoolFormatter.matches(UserRepository.INSTANCE, fromAccount)) {
                if (nIMMessage.getRemoteExtension() == null) {
                    // This return ends the whole scan, not just this message: with indices 2, 1,
                    // 0, a missing extension at index 1 means index 0 is never examined.
                    return;
                }
                Map<String, Object> remoteExtension = nIMMessage.getRemoteExtension();
                Object obj2 = remoteExtension.get(KeyProvider.KeyWay.getKey());
                Map<String, Object> remoteExtension2 = nIMMessage.getRemoteExtension();
                Object obj3 = remoteExtension2.get(KeyProvider.KeyTag.getKey());
                Map<String, Object> remoteExtension3 = nIMMessage.getRemoteExtension();
                Object obj4 = remoteExtension3.get(KeyProvider.KeyEvent.getKey());
                String way = obj2 instanceof String ? (String) obj2 : "";
                String tag = obj3 instanceof String ? (String) obj3 : "";
                String event = obj4 instanceof String ? (String) obj4 : "";
                LinkedHashMap currentCallInfo = CallInfoBuilder.reportMap;
                String obj = nIMMessage.getFromAccount();
                UserRepository.getUid();
                nIMMessage.getMsgType().name();
                nIMMessage.getUuid();
                // One event per qualifying message, carrying its time, its sender account and a
                // zero value.
                AnchorEvents.recordEvent(nIMMessage.getTime(), obj, StringTable.decodeString("xcglex"), 0L, StringTable.decodeString("tewwmzi"));
            }
        }
    }
}
