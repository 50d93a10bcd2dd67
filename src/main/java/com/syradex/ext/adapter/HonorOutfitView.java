/*
 * Displays one image centred in a flat, rounded card with a fixed background colour; setImgUrl
 * hands the wrapped image view and a URL to the shared image loader.
 */
package com.syradex.ext.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lite.vibe.app.R;

import app.fragment.AppUtils;

import app.image3.ImageLoader;

import kotlin.Lazy;
import kotlin.Unit;

public final class HonorOutfitView extends CardView {
    public final ImageViewWrapper imageView;

    public HonorOutfitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.imageView = new ImageViewWrapper(context);
        setCardElevation(0.0f);
        setCardBackgroundColor(context.getColor(R.color.cur));
        setRadius(AppUtils.dipToPxFloat(8));
        // The image is a fixed 42dp square; gravity 17 is Gravity.CENTER, and an 8dp margin
        // surrounds it on every side inside the 8dp-radius card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dipToPxInt(42), AppUtils.dipToPxInt(42));
        layoutParams.gravity = 17;
        int dipToPxInt = AppUtils.dipToPxInt(8);
        layoutParams.setMargins(dipToPxInt, dipToPxInt, dipToPxInt, dipToPxInt);
        Unit unit = Unit.INSTANCE;
        addView(this.imageView, layoutParams);
    }

    public final void setImgUrl(String str) {
        Lazy loader = ImageLoader.companion;
        // The URL is passed as given, with nulls for the four optional arguments and 120 as the
        // last argument, into the loader's fallback-defaults path.
        ImageLoader.loadWithFallbackDefaults(getContext(), this.imageView, str, null, null, null, null, 120);
    }
}
