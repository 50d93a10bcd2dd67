package app.configregistry;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Explanatory tips on screens (an income rule, a rating, a rank): the text shows in a small popup
 * under the view it explains, and a tap outside closes it.
 */
public final class GlobalHolder {
    private GlobalHolder() {
    }

    public static void showTip(Activity activity, View anchor, String text) {
        if (activity == null || anchor == null || activity.isFinishing()) {
            return;
        }
        TextView tip = new TextView(activity);
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0xE0303030);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }
}
