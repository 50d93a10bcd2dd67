/*
 * Click handler on a RoomEventDialog image that opens a confirm dialog chosen by the static
 * RoomEventDialog.roomStatus. Status 3 uses string ngu with SubscribeAction, and any other status
 * uses ngn with ShowNoticeAction. The dialog is stored in loadingDialog and shown, and a
 * PermissionDialogClickResetter unlocks the view after 600 ms.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import app.game.DialogUtils;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final View view;
    public final RoomEventDialog fragment;

    public PermissionDialogClickListener(ImageView imageView, RoomEventDialog roomEventDialog) {
        this.view = imageView;
        this.fragment = roomEventDialog;
    }

    @Override
    public final void onClick(View view2) {
        View view3 = this.view;
        RoomEventDialog roomEventDialog = this.fragment;
        view3.setClickable(false);
        if (RoomEventDialog.roomStatus == 3) {
            // Assigning to the fragment's loadingDialog field replaces whatever dialog reference
            // it held before.
            roomEventDialog.loadingDialog = DialogUtils.showConfirmDialog(roomEventDialog.requireActivity(), AppResources.getStringById(R.string.ngu), new SubscribeAction(roomEventDialog));
            roomEventDialog.loadingDialog.show();
        } else {
            roomEventDialog.loadingDialog = DialogUtils.showConfirmDialog(roomEventDialog.requireActivity(), AppResources.getStringById(R.string.ngn), new ShowNoticeAction(roomEventDialog));
            roomEventDialog.loadingDialog.show();
        }
        view3.postDelayed(new PermissionDialogClickResetter(view3), 600);
    }
}
