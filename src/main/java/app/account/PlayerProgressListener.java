/*
 * Receives a time picked in a time-selection dialog and passes it, together with the
 * AnchorIncomeActivity, to that activity adapter's updateCallTime.
 */
package app.account;

import app.account.view.AnchorIncomeActivity;
import app.ui.dialog3.TimeSelectListener;

public final class PlayerProgressListener implements TimeSelectListener {
    public final AnchorIncomeActivity player;


    public PlayerProgressListener(AnchorIncomeActivity anchorIncomeActivity) {
        this.player = anchorIncomeActivity;
    }


    @Override
    public final void onTimeSelected(long time) {
        int i = AnchorIncomeActivity.DEFAULT_INDEX;
        AnchorIncomeActivity anchorIncomeActivity = this.player;
        // The adapter is fetched on each selection, so whichever adapter the activity holds at
        // that moment receives the time.
        anchorIncomeActivity.getAdapter().updateCallTime(anchorIncomeActivity, time);
    }
}
