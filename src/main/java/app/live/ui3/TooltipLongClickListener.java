/*
 * Long-press handler that calls Qu_2.u with the pressed view and a string built from a new char
 * array, then returns true, which marks the long press as consumed.
 */
package app.live.ui3;

import android.view.View;

import androidx.appcompat.widget.Qu_2;

public final class TooltipLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View item) {
        int defaultFlag = PlayGameRewardDialog.DEFAULT_FLAG;
        Qu_2.u(item, new String(new char[0]));
        return true;
    }
}
