/*
 * A frame layout that inflates the puk layout into itself and keeps references to three TextViews
 * found in it. Only in the layout editor's preview does it fill those texts with sample values
 * from ReviewConfig.decodeString.
 */
package com.syradex.lite.vibe.app.internal.widget.imagewall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import app.strings.ReviewConfig;

public final class CrushBonusListView extends FrameLayoutWrapper {

    public final TextView mFirstItem;
    public final TextView mSecondItem;
    public final TextView mThirdItem;
    public final View container;

    public CrushBonusListView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public CrushBonusListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // View.inflate with a non-null root attaches the layout to this view and returns that
        // root, so container is this view itself.
        container = View.inflate(context, R.layout.puk, this);
        mFirstItem = container.findViewById(R.id.j0o);
        mSecondItem = container.findViewById(R.id.iu6);
        mThirdItem = container.findViewById(R.id.iyq);
        // isInEditMode is true only when the view is rendered by a layout editor, so at run time
        // these texts come from elsewhere.
        if (isInEditMode()) {
            mFirstItem.setText(ReviewConfig.decodeString("46"));
            mSecondItem.setText(ReviewConfig.decodeString("68"));
            mThirdItem.setText(ReviewConfig.decodeString("64"));
        }
    }

}
