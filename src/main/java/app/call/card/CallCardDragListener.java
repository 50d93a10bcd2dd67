package app.call.card;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call7.VideoCallListener;
import app.screen.ScreenMetrics;

import com.syradex.lite.vibe.app.thirdlib.agora_ui.ui.CallScreenView;

/**
 * Drags the call card's small video view (its touch area) around the screen, as
 * app.call.session.DragTouchListener does for VideoCallFragment: the press point goes to
 * retryCount/pendingCount and the finger's offset inside the view to elapsedSeconds/callDuration;
 * a move past the touch slop sets the view's right and top margins within previewBounds; a release
 * within 5 px of the press is a tap, which swaps the local and remote views (hangUp).
 */
public final class CallCardDragListener implements View.OnTouchListener {
    private final CallScreenView card;

    public CallCardDragListener(CallScreenView card) {
        this.card = card;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                card.setRetryCount(x);
                card.setPendingCount(y);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                card.setElapsedSeconds(x - location[0]);
                card.setCallDuration(y - location[1]);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int moved = Math.max(Math.abs(card.getRetryCount() - x), Math.abs(card.getPendingCount() - y));
                if (moved < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    break;
                }
                // Insets of 10dp left, 20dp top, 10dp right and 70dp bottom, made on the first drag.
                if (card.getPreviewBounds() == null) {
                    card.setPreviewBounds(new Rect(ScreenMetrics.dpToPx(10.0F), ScreenMetrics.dpToPx(20.0F),
                            ScreenMetrics.dpToPx(10.0F), ScreenMetrics.dpToPx(70.0F)));
                }
                Rect bounds = card.getPreviewBounds();
                int left = x - card.getElapsedSeconds();
                int rightMargin;
                if (left <= bounds.left) {
                    rightMargin = ScreenMetrics.screenWidth - bounds.left - bounds.right - view.getWidth();
                } else if (left + view.getWidth() >= ScreenMetrics.screenWidth - bounds.right) {
                    rightMargin = bounds.right;
                } else {
                    rightMargin = ScreenMetrics.screenWidth - (left + view.getWidth());
                }
                int top = y - card.getCallDuration();
                int topMargin;
                if (top <= bounds.top) {
                    topMargin = bounds.top;
                } else if (top + view.getHeight() >= ScreenMetrics.screenHeight - bounds.bottom) {
                    topMargin = ScreenMetrics.screenHeight - view.getHeight() - bounds.bottom;
                } else {
                    topMargin = top;
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                params.rightMargin = rightMargin;
                params.topMargin = topMargin;
                view.setLayoutParams(params);
                break;
            }
            case MotionEvent.ACTION_UP: {
                int moved = Math.max(Math.abs(card.getRetryCount() - x), Math.abs(card.getPendingCount() - y));
                VideoCallListener controller = card.getCallController();
                if (moved <= 5 && controller != null) {
                    controller.hangUp();
                }
                break;
            }
            default:
                break;
        }
        // True for every action, so MOVE and UP keep arriving after DOWN.
        return true;
    }
}
