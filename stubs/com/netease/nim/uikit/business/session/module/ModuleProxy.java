// Stand-in for the IM UI kit's ModuleProxy (com.netease.nim.uikit.business.session.module), which
// no registry serves: what the chat screen does for its message list and input panel (send, resend,
// drafts, input panel state, time lines).
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    /** Sends message; false when the screen refused it. */
    boolean sendMessage(IMMessage message, boolean immediately);

    void resendMessage(IMMessage message);

    void onInputPanelExpand();

    void shouldCollapseInputPanel(boolean collapse);

    boolean isLongClickEnabled();

    /** The list found a saved draft of this chat: it is handed back to the input. */
    void onFindMessageDraft(IMMessage message);

    boolean saveMessageDraft(IMMessage message);

    void setCallFrom();

    /** True when message is shown without a time line above it. */
    boolean isMessageHideTime(IMMessage message);
}
