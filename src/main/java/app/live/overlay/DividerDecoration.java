/*
 * Item decoration that adds spacing through its parent class. When dividerEnabled is set, it also
 * draws one thin horizontal line, in the colour given to the constructor, under the first attached
 * child of the list.
 */
package app.live.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.AppUtils;

import app.decoration.SpacingItemDecoration;

public final class DividerDecoration extends SpacingItemDecoration {
    /**
     * This is false by default, so no line is drawn until a caller sets it.
     */
    public boolean dividerEnabled;
    public final Paint paint;

    public DividerDecoration(int i) {
        super(AppUtils.dipToPxInt(10), AppUtils.dipToPxInt(16), 0, AppUtils.dipToPxInt(10), AppUtils.dipToPxInt(16), 1);
        Paint paint2 = new Paint();
        paint2.setColor(i);
        this.paint = paint2;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        if (this.dividerEnabled) {
            float paddingStart = (float) recyclerView.getPaddingStart();
            float dipToPx = AppUtils.dipToPx(16.0f) + paddingStart;
            // The line spans from 16dp inside the start padding to 16dp inside the end padding.
            float dipToPx2 = (recyclerView.getWidth() - recyclerView.getPaddingEnd()) - AppUtils.dipToPx(16.0f);
            // Only child 0, the first attached view, gets the line; an empty list draws nothing.
            View child = recyclerView.getChildAt(0);
            if (child != null) {
                float bottom = (float) child.getBottom();
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof RecyclerView.LayoutParams) {
                    marginLayoutParams = (RecyclerView.LayoutParams) layoutParams;
                } else {
                    marginLayoutParams = null;
                }
                float f = bottom + ((float) (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0));
                // The line's top is 7.5dp below the child's bottom plus its bottom margin, and the
                // line is 0.5dp tall. For example, at 2 pixels per dp, bottom 100 and margin 0
                // give a rect from y 115 to 116.
                float dipToPx3 = AppUtils.dipToPx(7.5f) + f;
                canvas.drawRect(dipToPx, dipToPx3, dipToPx2, AppUtils.dipToPx(0.5f) + dipToPx3, this.paint);
            }
        }
    }
}
