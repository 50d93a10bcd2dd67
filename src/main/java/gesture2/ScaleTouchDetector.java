/*
 * Adds pinch-to-zoom on top of pointer tracking. An Android ScaleGestureDetector sees every event
 * first and passes each finite scale factor, with its focus point, to the listener's kg method.
 */
package gesture2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public final class ScaleTouchDetector extends PointerTracker {

    public final ScaleGestureDetector scaleDetector;

    public ScaleTouchDetector(Context context) {
        super(context);
        ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors are dropped and reported as not handled.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) return false;
                ((uk.co.senab.photoview.bD) listener).kg(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    @Override
    public void handleTouch(MotionEvent ev) {
        // Feeding the scale detector first makes isInProgress reflect this event when the base
        // class decides whether to drag.
        scaleDetector.onTouchEvent(ev);
        super.handleTouch(ev);
    }
}
