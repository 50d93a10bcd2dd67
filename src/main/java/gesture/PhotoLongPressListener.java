/*
 * Passes a long press found by a GestureDetector to the long-click listener stored on a
 * PhotoViewAttacher, with the attacher's image view as the clicked view.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class PhotoLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final PhotoViewAttacher attacher;

    public PhotoLongPressListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        // The listener is read on each press, so one set after construction still takes effect;
        // when none is set, the press is ignored.
        PhotoViewAttacher attacher = this.attacher;
        View.OnLongClickListener onLongClickListener = attacher.mLongClickListener;
        if (onLongClickListener != null) {
            onLongClickListener.onLongClick(attacher.getImageView());
        }
    }
}
