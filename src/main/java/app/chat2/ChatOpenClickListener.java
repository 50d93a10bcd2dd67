package app.chat2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType;

import app.model6.ChatScreenHolder;
import eventbus.EventBus;

public final class ChatOpenClickListener implements View.OnClickListener {
    public final View view;
    public final MainTabsFragment chatPanel;

    public ChatOpenClickListener(ImageView view, MainTabsFragment host) {
        this.view = view;
        this.chatPanel = host;
    }

    @Override
    public final void onClick(View v) {
        // The view stays locked for 600 ms even when nothing is posted.
        this.view.setClickable(false);
        View panel = this.chatPanel.composeButton;
        // The Default chat screen is posted only while composeButton is VISIBLE (0) and a
        // viewModel exists.
        if (panel != null && panel.getVisibility() == 0) {
            if (this.chatPanel.viewModel != null) {
                EventBus eventBus = EventBus.instance;
                EventBus.post(new ChatScreenHolder(ChatScreenType.Default.INSTANCE));
            }
        }

        // Ignore further taps for 600 ms
        this.view.postDelayed(new ChatClickReenabler(this.view), 600L);
    }
}
