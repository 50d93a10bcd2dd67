/*
 * Routes a click by kind. A kind of 0 dismisses a FullBleedDialog; any other value asks a
 * PrivateRoomTopicFragment's topic view model to load the next message.
 */
package app.dialog3;

import android.view.View;

import app.bag3.MessageQueueViewModel;
import app.privateroom.PrivateRoomTopicFragment;
import app.ui5.FullBleedDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * onClick casts this to the class that kind selects, so a mismatched pair throws
     * ClassCastException.
     */
    public final View.OnCreateContextMenuListener listener;

    public ClickDispatcher(View.OnCreateContextMenuListener view, int type) {
        this.kind = type;
        this.listener = view;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((FullBleedDialog) listener).dismiss();
                break;

            default:
                MessageQueueViewModel viewModel =
                        ((PrivateRoomTopicFragment) listener).topicViewModel;
                // If the fragment has no view model yet, the click does nothing.
                if (viewModel != null) {
                    viewModel.loadNextMessage();
                }
                break;
        }
    }
}
