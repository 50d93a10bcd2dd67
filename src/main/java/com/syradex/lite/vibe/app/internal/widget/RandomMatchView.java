/*
 * Shows a match count badge inflated from a layout, hidden entirely when the count is not
 * positive.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.syradex.lite.vibe.app.R;

public final class RandomMatchView extends ConstraintLayoutWrapper {
    public final TextView countText;

    public RandomMatchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.prc, this);
        this.countText = (TextView) findViewById(R.id.iqf);
    }

    public static void setCount(RandomMatchView randomMatchView, int count) {
        // Both this view and its text go GONE (8) for counts of 0 or less; the number is still
        // written, so a count of 0 sets the text to "0" while hidden.
        randomMatchView.setVisibility(count > 0 ? 0 : 8);
        randomMatchView.countText.setVisibility(count > 0 ? 0 : 8);
        randomMatchView.countText.setText(String.valueOf(count));
    }
}
