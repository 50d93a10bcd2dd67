/*
 * Tracks which pointer drives a drag in multi-touch gestures. It records that pointer's id, hands
 * over to another pointer when that one lifts, and resolves the pointer's index in each event so
 * the coordinate getters read it before the base class runs.
 */
package gesture2;

import android.content.Context;
import android.view.MotionEvent;

public class PointerTracker extends TouchGestureDetector {
    public int activePointerIndex = 0;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;


    public PointerTracker(Context context) {
        super(context);
    }

    @Override
    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // When the active pointer lifts, index 1 takes over if index 0 lifted, otherwise
                // index 0; lastX and lastY move to that pointer so the next drag delta does not
                // jump.
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }

        // With no active pointer, id 0 is looked up; findPointerIndex gives -1 for an id absent
        // from the event.
        int pointerId = activePointerId == MotionEvent.INVALID_POINTER_ID ? 0 : activePointerId;
        activePointerIndex = ev.findPointerIndex(pointerId);
        super.handleTouch(ev);
    }

    @Override
    public float getPointerX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    public float getPointerY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
