/*
 * Shrinks the measured width of a TextView whose first line is ellipsized to just the drawn text
 * plus padding. For example, a measured 200 px, a line width of 150 and padding of 8 on each side
 * give 166. The width only ever narrows; it never grows.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syradex.lib.images.wrapper.TextViewWrapper;

public final class TightTextView extends TextViewWrapper {

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLayout() is null before text layout exists, and an ellipsis count of 0 means the line
        // fits, so both cases keep the default measure.
        if (getLayout() != null && getLayout().getEllipsisCount(0) > 0) {
            int textWidth = (int) getLayout().getLineWidth(0);
            int widthWithStart = getPaddingStart() + textWidth;
            int newWidth = getPaddingEnd() + widthWithStart;
            // Applied only when smaller, so the view never becomes wider than its parent allowed.
            if (newWidth < getMeasuredWidth()) {
                setMeasuredDimension(newWidth, getMeasuredHeight());
            }
        }
    }

    public TightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
