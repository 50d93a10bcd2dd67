/*
 * Lays out a horizontal row of equal rounded bars, one per indicator, with exactly one bar drawn
 * in the highlight color. setIndicatorCount rebuilds the child bars and selects the first one.
 * onMeasure divides the available width into equal item widths, and onLayout places the children
 * left to right using those widths. setSelectedPosition recolors the old bar and the new bar.
 * itemWidth and itemHeight are shared between measure and layout, so a layout pass relies on a
 * measure pass after the last count or spacing change; the requestLayout calls trigger that.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.AppUtils;

import com.syradex.lib.images.wrapper.ViewWrapper;

import java.util.ArrayList;

import app.collections.ListJoiner;

public final class AlbumIndicatorView extends ViewGroup {
    /**
     * Number of bars. When it is zero or one, both onMeasure and onLayout return early without
     * sizing or positioning any child.
     */
    public int indicatorCount;
    /**
     * Bars in display order; an index here is the same index that selectedPosition uses.
     */
    public final ArrayList indicatorViews;
    public int indicatorSpacing;
    public int itemHeight;
    public int itemWidth;
    public final int normalColor;
    public final float cornerRadius;
    public final int selectedColor;
    /**
     * Index of the highlighted bar. setIndicatorCount does not reset it before selecting position
     * 0, so right after a rebuild it can still hold an index from the old list.
     */
    public int selectedPosition;

    public AlbumIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Decodes the stored color string by shifting printable ASCII characters
        String binaryName = "'::JJJJJJ";
        char[] unicodeChars = new char[9];
        for (int i = 0; i < 9; i++) {
            int ch0 = binaryName.charAt(i);
            int delta = 37;
            // Only characters from 33 to 127 are shifted; others are copied unchanged. A shifted
            // character moves back 37 places within the 94 printable codes starting at 33: for
            // example '!' (33) gives -4, which wraps to 90 and becomes 123.
            if (ch0 <= 127 && ch0 >= 33) {
                ch0 -= delta;
                ch0 = ch0 % 94;
                // Java's % keeps the sign of the left operand, so a negative remainder is moved
                // back into 0..93 here.
                if (ch0 < 0) {
                    ch0 += 94;
                }
                ch0 += 33;
            }
            unicodeChars[i] = (char) ch0;
        }
        String newName = new String(unicodeChars);

        this.normalColor = Color.parseColor(newName);
        // As an Android color int, -1 is 0xFFFFFFFF, which is opaque white.
        this.selectedColor = -1;
        this.indicatorSpacing = AppUtils.dipToPxInt(2);
        this.cornerRadius = AppUtils.dipToPxFloat(2);
        this.indicatorViews = new ArrayList();
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int bottom) {
        // With fewer than two indicators, no child is positioned.
        if (this.indicatorCount == 0 || this.indicatorCount == 1) {
            return;
        }
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int childCount = getChildCount();
        for (int i4 = 0; i4 < childCount; i4++) {
            // Each child takes the width measured in onMeasure, and the next one starts after one
            // spacing gap. For example, with left padding 10, itemWidth 36 and spacing 4, the bars
            // span 10–46, 50–86, 90–126 and so on.
            getChildAt(i4).layout(paddingLeft, paddingTop, this.itemWidth + paddingLeft, this.itemHeight + paddingTop);
            paddingLeft += this.itemWidth + this.indicatorSpacing;
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        setMeasuredDimension(size, size2);
        if (this.indicatorCount == 0 || this.indicatorCount == 1) {
            return;
        }
        int paddingLeft = (size - getPaddingLeft()) - getPaddingRight();
        this.itemHeight = (size2 - getPaddingTop()) - getPaddingBottom();
        // The width left after padding, minus the gaps between bars, is split evenly with integer
        // division. For example, 200 px with five bars and a 4 px gap gives (200 - 16) / 5 = 36.
        this.itemWidth = (paddingLeft - ((this.indicatorCount - 1) * this.indicatorSpacing)) / this.indicatorCount;
        int dipToPxInt = AppUtils.dipToPxInt(2);
        // Bars are never narrower than 2 dp, so with many indicators the row can extend beyond the
        // measured width.
        if (this.itemWidth < dipToPxInt) {
            this.itemWidth = dipToPxInt;
        }
        // 1073741824 is MeasureSpec.EXACTLY, so every child is told to take exactly the computed
        // item size.
        measureChildren(View.MeasureSpec.makeMeasureSpec(this.itemWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(this.itemHeight, 1073741824));
    }

    /**
     * A negative count is ignored, while zero clears every bar. Each call throws away all existing
     * children and creates new ones, so earlier highlight state is lost.
     */
    public final void setIndicatorCount(int i) {
        if (i < 0) {
            return;
        }
        this.indicatorCount = i;
        this.indicatorViews.clear();
        removeAllViews();
        for (int i2 = 0; i2 < i; i2++) {
            ViewWrapper viewWrapper = new ViewWrapper(getContext());
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE. Each bar gets its own drawable, so recoloring
            // one bar never affects another.
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(this.cornerRadius);
            gradientDrawable.setColor(this.normalColor);
            viewWrapper.setBackground(gradientDrawable);
            this.indicatorViews.add(viewWrapper);
            addView(viewWrapper);
        }
        // This makes the first bar the highlighted one. Because the bars are new, the old index
        // only resets a bar that is already in the normal color.
        setSelectedPosition(0);
        requestLayout();
    }

    /**
     * The argument is taken in dp and converted to pixels before layout is requested again.
     */
    public final void setIndicatorSpacing(int i) {
        this.indicatorSpacing = AppUtils.dipToPxInt(i);
        requestLayout();
    }

    public final void setSelectedPosition(int i) {
        // An empty list or an out-of-range index leaves the current highlight unchanged.
        if (this.indicatorViews.isEmpty() || i < 0 || i >= this.indicatorViews.size()) {
            return;
        }
        // The bar at the previous index, if the lookup finds one, goes back to the normal color
        // before the new index is stored.
        View view = (View) ListJoiner.getOrNull(this.selectedPosition, this.indicatorViews);
        if (view != null) {
            Drawable background = view.getBackground();
            GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(this.normalColor);
            }
        }
        this.selectedPosition = i;
        Drawable background2 = ((View) this.indicatorViews.get(i)).getBackground();
        GradientDrawable gradientDrawable2 = background2 instanceof GradientDrawable ? (GradientDrawable) background2 : null;
        if (gradientDrawable2 != null) {
            gradientDrawable2.setColor(this.selectedColor);
        }
    }
}
