/*
 * Confirm handler for a wheel picker. It takes the item at the wheel's current index and hands it
 * to an ItemSelectListener when both the item and the listener are non-null. It always dismisses
 * the dialog.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.thirdlib.pickerview.view.WheelView;

import java.util.List;

import app.avatar2.CacheWritingCallback;

import app.ui5.FullBleedDialog;

import app.collections.ListJoiner;

public final class WheelPickerClickListener implements View.OnClickListener {
    public final List items;
    public final WheelView wheelView;
    public final Dialog dialog;
    public final ItemSelectListener listener;

    /**
     * The listener arrives as a CacheWritingCallback and is stored as an ItemSelectListener, so
     * that type must implement the interface.
     */
    public WheelPickerClickListener(List items, WheelView wheelView, FullBleedDialog dialog, CacheWritingCallback listener) {
        this.items = items;
        this.wheelView = wheelView;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Items are cast to String, so the list must hold strings.
        String item = (String) ListJoiner.getOrNull(wheelView.getCurrentItem(), items);
        if (item != null) {
            ItemSelectListener listener = this.listener;
            if (listener != null) {
                listener.onItemSelected(item);
            }
        }
        dialog.dismiss();
    }
}
