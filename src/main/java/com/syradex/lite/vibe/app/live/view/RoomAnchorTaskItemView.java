/*
 * Inflates a single icon, text and progress-bar row into itself and keeps the binding, which
 * ScrollingAnchorTaskView fills in for each task.
 */
package com.syradex.lite.vibe.app.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import app.databinding2.LoadingBaseBinding;

public final class RoomAnchorTaskItemView extends FrameLayoutWrapper {
    public final LoadingBaseBinding binding;

    /**
     * Only the three-argument constructor exists, so the view is built in code, as
     * ScrollingAnchorTaskView does with null attrs and a style of 0.
     */
    public RoomAnchorTaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflaters.from(context);
        // These static reads only make sure the classes are initialized
        int bindingConstant = LoadingBaseBinding.DEFAULT_FLAG;
        DataBinderMapperImpl mapper = DataBindingUtil.u;
        // Passing true attaches the inflated layout directly under this view.
        this.binding = (LoadingBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prf, this, true, null);
    }
}
