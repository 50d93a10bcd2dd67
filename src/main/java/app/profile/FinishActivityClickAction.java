/*
 * Handles a click on a preview image. It finishes the host activity only when the PreviewFragment
 * is not in video mode, then re-enables the view after 600 ms.
 */
package app.profile;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public final class FinishActivityClickAction implements View.OnClickListener {
    public final PreviewFragment fragment;
    public final View view;

    public FinishActivityClickAction(ImageView view, PreviewFragment previewFragment) {
        this.view = view;
        this.fragment = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        PreviewFragment previewFragment = this.fragment;
        // In video mode the click has no effect beyond the temporary disable, and finish is also
        // skipped when the fragment is detached.
        if (!previewFragment.isVideo) {
            Activity activity = previewFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        this.view.postDelayed(new FinishActivityClickReenabler(this.view), 600);
    }
}
