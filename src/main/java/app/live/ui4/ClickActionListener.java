/*
 * Click listener that does nothing for action 0 and, for any other action, only reads the gift
 * panel's initial value into a local without using it.
 */
package app.live.ui4;

import android.view.View;

import app.chat7.GiftPanelFragment;

public final class ClickActionListener implements View.OnClickListener {

    public final int action;

    public ClickActionListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                break;
            default:
                int initialValue = GiftPanelFragment.INITIAL_VALUE;
                break;
        }
    }
}
