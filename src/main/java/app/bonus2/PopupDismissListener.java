/*
 * On a tap of the image view, dismisses the host's popup window if there is one, with the same 600
 * ms click lock as the other listeners. When the popup is null the view is only locked and then
 * unlocked.
 */
package app.bonus2;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

public final class PopupDismissListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallHolder host;

    public PopupDismissListener(ImageView imageView, PhotoWallHolder photoWallHolder) {
        this.view = imageView;
        this.host = photoWallHolder;
    }

    @Override
    public final void onClick(View view2) {
        this.view.setClickable(false);
        PopupWindow top = this.host.popup;

        if (top != null) {
            top.dismiss();
        }
        this.view.postDelayed(new PopupDismissReenableRunnable(this.view), 600L);
    }
}
