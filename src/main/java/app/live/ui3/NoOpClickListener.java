/*
 * A click only reads RoomBackgroundDetailDialog.initialIndex; nothing is changed or reported.
 */
package app.live.ui3;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        int index = RoomBackgroundDetailDialog.initialIndex;
    }
}
