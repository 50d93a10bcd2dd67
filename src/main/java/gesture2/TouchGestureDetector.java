/*
 * Turns raw touch events into drags and flings on the image attacher held in listener, which is
 * cast to uk.co.senab.photoview.bD. A down event starts a VelocityTracker and records the touch
 * point. Moves past the touch slop translate the attacher's matrix and decide whether the parent
 * view may intercept. An up event after a drag computes velocity and, if it is fast enough, sets
 * up and posts a fling runnable bounded by the displayed image rectangle. Subclasses supply
 * getPointerX and getPointerY, and listener must be set before any drag.
 */
package gesture2;

import app.strings.ReviewConfig;

import builders.PairAppender;

import formatting.PairFormatter;

import android.content.Context;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

public class TouchGestureDetector {
    /**
     * Both thresholds come from ViewConfiguration, scaled for the screen density.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    public GestureTarget listener;
    public float lastX;
    public float lastY;
    public boolean isDragging;
    public VelocityTracker velocityTracker;

    public TouchGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void handleTouch(MotionEvent event) {
        // The action is not masked, so values carrying a pointer index, such as a second finger
        // going down or up, match no case here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh tracker for each gesture; it is recycled on cancel or up.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                } else {
                    Log.i(ReviewConfig.decodeString("GytgeoiKiwxyviHixigxsv"),
                            ReviewConfig.decodeString("Zipsgmx} xvegoiv mw rypp"));
                }
                lastX = getPointerX(event);
                lastY = getPointerY(event);
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = getPointerX(event);
                final float y = getPointerY(event);
                // Deltas are measured from the last point a drag consumed; until dragging starts,
                // lastX and lastY stay at the down point, so the slop test uses the total distance
                // from it.
                final float dx = x - lastX;
                final float dy = y - lastY;
                // Example with a slop of 8: a move to (5, 6) from the down point gives about 7.8,
                // so no drag; (6, 6) gives about 8.5, so dragging starts and stays on until the
                // next down.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (isDragging) {
                    uk.co.senab.photoview.bD attacher = (uk.co.senab.photoview.bD) listener;
                    ScaleTouchDetector scaleTouchDetector = attacher.nN;
                    // drag the image unless a scale gesture is running
                    if (!scaleTouchDetector.scaleDetector.isInProgress()) {
                        if (uk.co.senab.photoview.bD.yd) {
                            Log.d(ReviewConfig.decodeString("TlsxsZmi{Exxegliv"),
                                    String.format(ReviewConfig.decodeString("srHvek> h|> )26j2 h}> )26j"),
                                            Float.valueOf(dx), Float.valueOf(dy)));
                        }
                        View view = attacher.fR();
                        attacher.q1.postTranslate(dx, dy);
                        attacher.aK();
                        ViewParent parent = view.getParent();
                        if (attacher.hv && !scaleTouchDetector.scaleDetector.isInProgress() && !attacher.nu) {
                            int edge = attacher.uZ;
                            // && binds tighter than ||, so the parent may intercept when uZ is 2,
                            // or uZ is 0 and the finger moved at least 1 px right, or uZ is 1 and
                            // it moved at least 1 px left.
                            if ((edge == 2 || edge == 0 && dx >= 1.0F || edge == 1 && dx <= -1.0F) && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            // Otherwise the parent is asked not to intercept, so the drag stays
                            // with this view.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // lastX and lastY advance only while dragging, and only drag moves are fed to
                    // the velocity tracker.
                    lastX = x;
                    lastY = y;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the tracker without any fling.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getPointerX(event);
                        lastY = getPointerY(event);

                        // Compute velocity within the last 1000ms
                        velocityTracker.addMovement(event);
                        // Units of 1000 give velocity in pixels per second, the same unit as
                        // minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity, perform
                        // a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            float flingX = lastX;
                            float flingY = lastY;
                            // Velocities are negated because the scroller works in offsets of
                            // -rect.left and -rect.top, which fall as the image moves right or
                            // down.
                            float velocityX = -vX;
                            float velocityY = -vY;
                            uk.co.senab.photoview.bD attacher = (uk.co.senab.photoview.bD) listener;
                            boolean debug = uk.co.senab.photoview.bD.yd;
                            if (debug) {
                                Log.d(ReviewConfig.decodeString("TlsxsZmi{Exxegliv"),
                                        ReviewConfig.decodeString("srJpmrk2 w\\> ") + flingX
                                                + ReviewConfig.decodeString(" w]> ") + flingY
                                                + ReviewConfig.decodeString(" Z|> ") + velocityX
                                                + ReviewConfig.decodeString(" Z}> ") + velocityY);
                            }
                            ImageView imageView = attacher.fR();
                            // A new runnable is made for each fling and stored in AG; it is posted
                            // at the end even when no fling call is made.
                            uk.co.senab.photoview.bD.bD_2 flingRunnable = attacher.new bD_2(imageView.getContext());
                            attacher.AG = flingRunnable;
                            int viewWidth = uk.co.senab.photoview.bD.jY(imageView);
                            int viewHeight = uk.co.senab.photoview.bD.hW(imageView);
                            int velX = (int) velocityX;
                            int velY = (int) velocityY;
                            attacher.fg();
                            RectF rect = attacher.eI(attacher.cN());
                            if (rect != null) {
                                // scroll bounds from the displayed image rectangle
                                int startX = Math.round(-rect.left);
                                int maxX;
                                int minX;
                                // Example: rect.left of -100, rect width of 1500 and view width of
                                // 1000 give startX 100, minX 0 and maxX 500. An image no wider
                                // than the view pins the range to startX.
                                if (viewWidth < rect.width()) {
                                    maxX = Math.round(rect.width() - viewWidth);
                                    minX = 0;
                                } else {
                                    maxX = startX;
                                    minX = maxX;
                                }
                                int startY = Math.round(-rect.top);
                                int maxY;
                                int minY;
                                if (viewHeight < rect.height()) {
                                    maxY = Math.round(rect.height() - viewHeight);
                                    minY = 0;
                                } else {
                                    maxY = startY;
                                    minY = maxY;
                                }
                                // The start offsets are stored in the runnable's i5 and kg fields.
                                flingRunnable.i5 = startX;
                                flingRunnable.kg = startY;
                                if (debug) {
                                    String tag = ReviewConfig.decodeString("TlsxsZmi{Exxegliv");
                                    StringBuilder builder = new StringBuilder();
                                    PairAppender.appendPair("jpmrk2 Wxevx\\>", builder, startX, " Wxevx]>", startY);
                                    Log.d(tag, PairFormatter.appendPairAndBuild(" Qe|\\>", builder, maxX, " Qe|]>", maxY));
                                }
                                // The fling call is skipped when both start offsets already equal
                                // their maxima.
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.u.u.fling(startX, startY, velX, velY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            imageView.post(attacher.AG);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
    }

    /**
     * handleTouch reads coordinates only through this method and getPointerY; the base versions
     * throw, so a subclass such as PointerTracker must override both.
     */
    public float getPointerX(MotionEvent ev) {
        throw null;
    }

    public float getPointerY(MotionEvent ev) {
        throw null;
    }
}
