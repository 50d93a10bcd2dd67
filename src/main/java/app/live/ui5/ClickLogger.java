/*
 * On each click, reads the static LiveTicketView.liveId into a local.
 */
package app.live.ui5;

import android.view.View;

public final class ClickLogger implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String roomId = LiveTicketView.liveId;
    }
}
