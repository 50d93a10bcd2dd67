package app.chat2;

import android.view.View;

import app.chat7.ChatFragment2;
import app.privateroom.PrivateRoomTopicFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;

    /**
     * action picks the class read on click: 0 is PrivateMessagePageFragment, 1 is
     * PrivateRoomTopicFragment, and any other value is ChatFragment2.
     */
    public NavigationClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        // Each case only reads a static field of its target class
        switch (action) {
            case 0: {
                int pageMarker = PrivateMessagePageFragment.initMarker;
                break;
            }
            case 1: {
                int topicMarker = PrivateRoomTopicFragment.initMarker;
                break;
            }
            default: {
                int chatMarker = ChatFragment2.initMarker;
                break;
            }
        }
    }
}
