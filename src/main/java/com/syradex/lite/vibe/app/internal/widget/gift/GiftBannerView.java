/*
 * A frame layout whose constructor passes an inflater, the pj_ layout, this view and true to
 * kg_2.hW. It stores the result, cast to ImageItemBinding18, in a public final binding field that
 * callers use to reach the child views.
 */
package com.syradex.lite.vibe.app.internal.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.gK;
import androidx.databinding.kg_2;

import app.binding2.ImageItemBinding18;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

public final class GiftBannerView extends FrameLayoutWrapper {

    public final ImageItemBinding18 binding;

    public GiftBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflaters.from(context);
        // static reads made before inflating
        int initMarker = ImageItemBinding18.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = gK.u;
        // The cast assumes that kg_2.hW returns an ImageItemBinding18 for this layout; any other
        // type would throw ClassCastException.
        binding = (ImageItemBinding18) kg_2.hW(inflater, R.layout.pj_, this, true, null);
    }
}
