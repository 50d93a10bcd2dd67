/*
 * Dispatches a click by kind. Kind 0 sends back-press to a TabsActivity, and kind 1 hands the
 * control view and the clicked view to a static method of StyledPlayerControlView. Any other value
 * goes back through a preview adapter's callback.
 */
package app.account;

import app.account.view.TabsActivity;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.luck.picture.lib.PicturePreviewActivity;

import preview.PreviewPagerAdapter;

public final class PlayerClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayerClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                TabsActivity this_$iv = (TabsActivity) this.target;
                this_$iv.onBackPressed();
                return;
            case 1:
                StyledPlayerControlView.m3((StyledPlayerControlView) this.target, view);
                return;
            default:
                PreviewPagerAdapter this_$iv2 = (PreviewPagerAdapter) this.target;
                PreviewPagerAdapter.Callback callback = this_$iv2.callback;
                // A null callback leaves the click without effect. A set callback must be a
                // PicturePreviewActivity, or the cast throws.
                if (callback != null) {
                    ((PicturePreviewActivity) callback).onBackPressed();
                    return;
                }
                return;
        }
    }
}
