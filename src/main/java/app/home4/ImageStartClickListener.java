/*
 * Click handler that makes the stored view non-clickable, opens SearchActivity from the host
 * fragment's activity, and posts an ImageStartReEnableRunnable that restores clickability after
 * 600 ms.
 */
package app.home4;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.live.room.ui.SearchActivity;

public final class ImageStartClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFragment2 host;

    public ImageStartClickListener(ImageView view, PhotoWallFragment2 host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        PhotoWallFragment2 host = this.host;
        Context activity = host.getActivity();
        // getActivity() returns null while the fragment is not attached; in that case no activity
        // starts, but the view is still re-enabled later.
        if (activity != null) {
            int zeroIndex = SearchActivity.ZERO_INDEX;
            activity.startActivity(new Intent(activity, SearchActivity.class));
        }
        this.view.postDelayed(new ImageStartReEnableRunnable(this.view), 600L);
    }
}
