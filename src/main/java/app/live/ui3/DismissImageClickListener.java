/*
 * Closes a GameListDialog when the image is clicked. The image view is locked and
 * CloseButtonReenableTask unlocks it after 600 ms.
 */
package app.live.ui3;

import android.view.View;
import android.widget.ImageView;

public final class DismissImageClickListener implements View.OnClickListener {


    public final View view;
    public final GameListDialog dialog;

    @Override
    public final void onClick(View view) {

        this.view.setClickable(false);
        // The state-loss variant avoids the exception a plain dismiss throws after the fragment's
        // state has been saved.
        dialog.dismissAllowingStateLoss();
        this.view.postDelayed(new CloseButtonReenableTask(this.view), 600L);
    }

    public DismissImageClickListener(ImageView view, GameListDialog gameListDialog) {

        this.view = view;
        this.dialog = gameListDialog;
    }
}
