/*
 * Coroutine body that makes the chat screen's message list load once the login data sync has
 * completed. If the sync observer already reports completion, it returns at once without calling
 * loadMessage. Otherwise it waits on the shared sync-status flow, logging each status through
 * SyncStatusLogger, until SyncCompletedPredicate accepts SYNC_COMPLETED. It then calls loadMessage
 * on the panel if one is set. The label field records whether the wait has started.
 */
package app.chat7;

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import app.chat.message3.LoginSyncStatusFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class LoginSyncWaiter extends quN.g2 implements qFu.pw_2 {
    public int label;
    /**
     * The screen's messageListPanel is read only after the wait, so a panel set during the wait is
     * the one that loads.
     */
    public final ChatFragment $panel;

    public LoginSyncWaiter(ChatFragment chatFragment, kotlin.coroutines.Continuation<? super LoginSyncWaiter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$panel = chatFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each create call gives a new instance with label 0, sharing only the screen reference.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoginSyncWaiter(this.$panel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoginSyncWaiter) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            qp5.mi.u(obj);
            if (LoginSyncDataStatusObserver.getInstance().hasSyncCompleted()) {
                return kotlin.Unit.INSTANCE;
            }
            StateFlow<LoginSyncStatus> loginSyncStatus = LoginSyncStatusFlow.loginSyncStatus;
            Flow onEach = FlowKt.onEach(LoginSyncStatusFlow.loginSyncStatus, new SyncStatusLogger(2, null));
            SyncCompletedPredicate syncCompletedPredicate = new SyncCompletedPredicate(2, null);
            // Set before the suspending call so that, when resumed, invokeSuspend skips the wait
            // and goes straight to loading.
            this.label = 1;
            if (FlowKt.first(onEach, syncCompletedPredicate, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            // Rotates each printable character to rebuild the exception text
            char[] cs = new char[47];
            for (int j = 0; j < 47; j++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[j] = (char) charAt;
            }
            String message = new String(cs);
            // Reached only for a label other than 0 or 1; this class itself sets it only to 1.
            throw new IllegalStateException(message);
        } else {
            qp5.mi.u(obj);
        }
        MessageListPanelEx messageListPanel = this.$panel.messageListPanel;
        // A null panel turns the finished wait into a no-op.
        if (messageListPanel != null) {
            messageListPanel.loadMessage();
        }
        return kotlin.Unit.INSTANCE;
    }
}
