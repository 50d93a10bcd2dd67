/*
 * Handles a click on a preview image. It releases the PreviewFragment's player, finishes the host
 * activity if the fragment is still attached, and posts a TypedEvent with code 12289 and no
 * payload on the EventBus. Clicks come back 600 ms later through CloseFragmentClickReenabler.
 */
package app.profile;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.call.model.TypedEvent;
import eventbus.EventBus;

public final class CloseFragmentClickAction implements View.OnClickListener {
    public final PreviewFragment fragment;
    public final View view;

    public CloseFragmentClickAction(ImageView view, PreviewFragment previewFragment) {
        this.view = view;
        this.fragment = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        // The stored view is disabled first, so any further tap is dropped until the re-enabler
        // posted at the end of this method runs.
        this.view.setClickable(false);
        int defaultMode = PreviewFragment.DEFAULT_MODE;
        this.fragment.releasePlayer();

        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, so finish is skipped in that
        // case but the event is still posted.
        if (activity != null) {
            activity.finish();
        }
        EventBus eventBus = EventBus.instance;
        EventBus.postEvent(new TypedEvent(12289, null));

        this.view.postDelayed(new CloseFragmentClickReenabler(this.view), 600);
    }
}
