/*
 * Click handler that makes the stored view non-clickable, finishes the host fragment's activity
 * when getActivity() returns one, and posts an ImageFinishReEnableRunnable that makes the view
 * clickable again 600 ms later.
 */
package app.home4;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class ImageFinishClickListener implements View.OnClickListener {
    public final View view;
    public final PhotoWallFragment2 host;

    public ImageFinishClickListener(ImageView view, PhotoWallFragment2 host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        Activity activity = this.host.getActivity();
        if (activity != null) {
            activity.finish();
        }

        this.view.postDelayed(new ImageFinishReEnableRunnable(this.view), 600L);
    }
}
