/*
 * Subtracts AppUtils.dipToPxInt(540) from the view's height and applies the difference to one
 * child's layout params, a single time.
 */
package app.livechat.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.DB;

import app.fragment.AppUtils;

import com.syradex.lite.vibe.app.R;

/** Resizes the content view once the parent height is known. */
public final class ResizeOnLayoutListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first means the relayout that setLayoutParams triggers, and any
        // later layout, cannot re-enter this method.
        v.removeOnLayoutChangeListener(this);
        // For example, a 1900 px view with 1620 returned for 540 gives the child 280 px.
        int desiredHeight = v.getHeight() - AppUtils.dipToPxInt(540);
        View content = v.findViewById(R.id.i9z);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (lp != null) {
            lp.height = desiredHeight;
            content.setLayoutParams(lp);
            return;
        }
        // Without layout params the height cannot be set, so a NullPointerException is thrown with
        // text built from the string below.
        char[] chars = new char[72];
        for (int index = 0; index < 72; index++) {
            int c = "rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh2zmi{2Zmi{Kvsyt2Pe}syxTeveqw".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String message = new String(chars);
        throw new NullPointerException(message);
    }
}
