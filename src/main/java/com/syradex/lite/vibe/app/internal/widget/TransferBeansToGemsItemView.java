/*
 * Builds, in code, a horizontal row with a beans amount on the left and a gems amount in a pill on
 * the right. The constructor creates and styles both text views, then adds the children in order:
 * a 12 dp icon, a 5 dp gap, the beans text, a weighted spacer, and a nested row holding an icon, a
 * 2 dp gap and the gems text. The two text views are public fields and start with a placeholder
 * string.
 */
package com.syradex.lite.vibe.app.internal.widget;

import app.fragment.AppUtils;
import font.FontStyle;
import app.strings.ReviewConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ViewWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

import kotlin.Unit;

public final class TransferBeansToGemsItemView extends LinearLayoutWrapper {
    public final DtTextView beansText;
    public final DtTextView gemsText;

    public TransferBeansToGemsItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        DtTextView dtTextView = new DtTextView(context, (AttributeSet) null);
        dtTextView.setText(ReviewConfig.decodeString("4"));
        dtTextView.setDtFontStyle(FontStyle.Bold);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size scales with screen density.
        dtTextView.setTextSize(1, 9.6f);
        dtTextView.setTextColor(context.getColor(R.color.cjv));
        this.beansText = dtTextView;
        DtTextView dtTextView2 = new DtTextView(context, (AttributeSet) null);
        dtTextView2.setText(ReviewConfig.decodeString("4"));
        dtTextView2.setTextSize(1, 7.24f);
        dtTextView2.setTextColor(context.getColor(R.color.gqn));
        this.gemsText = dtTextView2;
        // Orientation 0 is HORIZONTAL and gravity 16 is CENTER_VERTICAL, which centres the icons
        // and texts of different heights on one line.
        setOrientation(0);
        setGravity(16);
        setPadding(AppUtils.dipToPxInt(7), AppUtils.dipToPxInt(10), AppUtils.dipToPxInt(7), AppUtils.dipToPxInt(10));
        ImageViewWrapper imageView = new ImageViewWrapper(context);
        imageView.setImageResource(R.mipmap.m4t);
        addView(imageView, new LinearLayout.LayoutParams(AppUtils.dipToPxInt(12), AppUtils.dipToPxInt(12)));
        // A zero height is fine for a spacer because only its width separates the icon from the
        // text.
        addView(new ViewWrapper(context), new LinearLayout.LayoutParams(AppUtils.dipToPxInt(5), 0));
        addView(dtTextView);
        ViewWrapper view = new ViewWrapper(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        // Zero width with weight 1 lets this spacer take all the leftover width, which pushes the
        // gems pill to the right end.
        layoutParams.weight = 1.0f;
        Unit unit = Unit.INSTANCE;
        addView(view, layoutParams);
        LinearLayoutWrapper linearLayout = new LinearLayoutWrapper(context);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        linearLayout.setPadding(AppUtils.dipToPxInt(5), AppUtils.dipToPxInt(2), AppUtils.dipToPxInt(5), AppUtils.dipToPxInt(2));
        linearLayout.setBackgroundResource(R.drawable.dzg);
        ImageViewWrapper imageView2 = new ImageViewWrapper(context);
        imageView2.setImageResource(R.mipmap.mjw);
        linearLayout.addView(imageView2);
        linearLayout.addView(new ViewWrapper(context), new LinearLayout.LayoutParams(AppUtils.dipToPxInt(2), 0));
        linearLayout.addView(dtTextView2);
        addView(linearLayout);
    }
}
