/*
 * Receives FragmentManager.kg_2 callbacks for a LiveChatDialog. Only dx acts, posting a
 * ChatRouteLiveDialog with the dialog's chat type when the size check equals one; the other four
 * callbacks are empty.
 */
package app.livechat.dialog;

import androidx.fragment.app.FragmentManager;

import app.api5.ChatRoute;

import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType;

import eventbus.EventBus;

public final class ChatBackStackListener implements FragmentManager.kg_2 {
    /**
     * Supplies both the child fragment manager and the chat type.
     */
    public final LiveChatDialog host;

    public ChatBackStackListener(LiveChatDialog host) {
        this.host = host;
    }

    @Override public final void al() {}

    @Override public final void u() {}

    @Override public final void dx() {
        // Back at the first child fragment: report the live dialog screen again.
        if (host.getChildFragmentManager().fg.eI().size() == 1) {
            EventBus.postEvent(new ChatRoute.ChatRouteLiveDialog(new ChatScreenType.LiveDialog(host.getChatType())));
        }
    }

    @Override public final void fg() {}

    @Override public final void aK() {}
}
