/*
 * Handles touch events in one of two ways, chosen by the mode given at construction. Mode 0 drags
 * the touched view by rewriting its ConstraintLayout right and top margins, kept inside fixed
 * screen insets, and treats a release near the press point as a tap that calls hangUp on the
 * fragment's view model. Any other mode, on press only, calls onInputReady on a ChatInputPanel and
 * posts a CoverEvent. Mode 0 saves the press point and the finger's offset inside the view in four
 * fragment fields on ACTION_DOWN, and the move and release branches read them back, so every
 * gesture must begin with a press.
 */
package app.call.session;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.input.ChatInputPanel;
import app.screen.ScreenMetrics;
import cover.CoverEvent;
import eventbus.EventBus;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch: 0 is the drag, any other value is the chat panel branch.
     */
    public final int mode;
    /**
     * Cast to VideoCallFragment or ChatInputPanel according to mode, so a mismatched pairing
     * throws ClassCastException on the first touch.
     */
    public final Object target;

    public DragTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                VideoCallFragment fragment = (VideoCallFragment) target;
                int newX = (int) event.getRawX();
                int newY = (int) event.getRawY();
                int action = event.getAction();

                // The nested checks fall through to the else at the bottom for ACTION_DOWN; MOVE
                // repositions the view and UP tests for a tap; other actions such as CANCEL do
                // nothing.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        if (action == MotionEvent.ACTION_UP) {
                            // Distance from the press point stored on ACTION_DOWN in retryCount
                            // and pendingState.
                            int deltaX = fragment.retryCount - newX;
                            int deltaY = fragment.pendingState - newY;

                            int maxDelta = 0;
                            int absDx = Math.abs(deltaX);
                            int absDy = Math.abs(deltaY);
                            // The larger axis distance decides, e.g. press (100,200) and release
                            // (103,196) give deltas -3 and 4, so 4 ≤ 5 counts as a tap.
                            if (absDx >= absDy) maxDelta = absDx;
                            else maxDelta = absDy;

                            // Treat a release close to the press point as a tap
                            if (maxDelta <= 5 && fragment.viewModel != null) {
                                fragment.viewModel.hangUp();
                            }
                        }
                    } else {
                        int deltaX = fragment.retryCount - newX;
                        int deltaY = fragment.pendingState - newY;

                        int absDx = Math.abs(deltaX);
                        int absDy = Math.abs(deltaY);
                        int maxDelta = (absDx >= absDy) ? absDx : absDy;

                        // Moves shorter than retryLimit leave the view in place, so small jitter
                        // during a tap does not shift it; the tap test on release uses its own
                        // fixed 5 px threshold.
                        if (maxDelta >= fragment.retryLimit) {
                            // Created once on the first real drag; the Rect holds insets in pixels
                            // (10dp left and right, 20dp top, 70dp bottom), not coordinates.
                            if (fragment.previewBounds == null) {
                                fragment.previewBounds = new Rect(
                                        ScreenMetrics.dpToPx(10.0F),
                                        ScreenMetrics.dpToPx(20.0F),
                                        ScreenMetrics.dpToPx(10.0F),
                                        ScreenMetrics.dpToPx(70.0F)
                                );
                            }

                            int targetRightMargin;
                            int targetTopMargin;

                            // Where the view's left edge would sit: finger x minus the grab offset
                            // recorded on press.
                            int currentLeft = newX - fragment.sampleRate;
                            Rect bounds = fragment.previewBounds;

                            // Past the left inset, the right margin is screen width minus both
                            // insets and the view width, e.g. 1080 − 30 − 30 − 300 = 720.
                            if (currentLeft <= bounds.left) {
                                targetRightMargin = ScreenMetrics.screenWidth - bounds.left - bounds.right - view.getWidth();
                            } else {
                                int currentRight = currentLeft + view.getWidth();
                                // If the right edge would cross into the right inset, the view is
                                // pinned at that inset.
                                if (currentRight >= ScreenMetrics.screenWidth - fragment.previewBounds.right) {
                                    targetRightMargin = fragment.previewBounds.right;
                                } else {
                                    // Otherwise the margin follows the finger, computed from the
                                    // raw x and the stored offset.
                                    targetRightMargin = ScreenMetrics.screenWidth - (newX + fragment.sampleRate);
                                }
                            }

                            // Vertical placement uses the offset saved in maxItems and clamps
                            // against the top and bottom insets.
                            int currentTop = newY - fragment.maxItems;
                            Rect b2 = fragment.previewBounds;
                            if (currentTop <= b2.top) {
                                targetTopMargin = b2.top;
                            } else {
                                int currentBottom = currentTop + view.getHeight();
                                if (currentBottom >= ScreenMetrics.screenHeight - b2.bottom) {
                                    // Keeps the bottom edge the bottom inset above the screen
                                    // bottom, e.g. 2000 − 400 − 210 = 1390.
                                    targetTopMargin = ScreenMetrics.screenHeight - view.getHeight() - b2.bottom;
                                } else {
                                    targetTopMargin = newY - fragment.maxItems;
                                }
                            }

                            // Assumes the dragged view sits in a ConstraintLayout; setLayoutParams
                            // requests a new layout with the margins.
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                            params.rightMargin = targetRightMargin;
                            params.topMargin = targetTopMargin;
                            view.setLayoutParams(params);
                        }
                    }
                } else {
                    // Press point used by later MOVE and UP events of the same gesture.
                    fragment.retryCount = newX;
                    fragment.pendingState = newY;
                    int[] location = new int[2];
                    // If dragView is null the location stays {0,0}, so the offsets equal the raw
                    // coordinates.
                    if (fragment.dragView != null) fragment.dragView.getLocationOnScreen(location);
                    fragment.sampleRate = newX - location[0];
                    fragment.maxItems = newY - location[1];
                }
                // Consuming every event keeps MOVE and UP coming to this listener.
                return true;

            default:
                ChatInputPanel panel = (ChatInputPanel) target;
                // Acts only on press; returning false lets the view's own touch handling still
                // run.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    panel.onInputReady();
                    EventBus bus = EventBus.instance;
                    EventBus.postEvent(new CoverEvent(0x8003, null));
                }
                return false;
        }
    }
}
