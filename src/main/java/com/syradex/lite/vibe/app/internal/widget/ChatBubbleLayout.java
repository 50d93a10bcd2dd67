/*
 * Inflates a chat-bubble layout through data binding and styles it from a ChatFrameRsc. A null
 * resource gives titleText the default drawable resource. Otherwise Glide loads the bubble
 * background as a bitmap into a shared ChatBubbleBackgroundTarget, which applies it as a
 * nine-patch, and loads the four corner images into their image views.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.ChatFrameRsc;

import app.binding2.ThumbnailRowBinding;

public final class ChatBubbleLayout extends FrameLayoutWrapper {

    public final ChatBubbleBackgroundTarget backgroundTarget;
    public ThumbnailRowBinding binding;
    public int defaultResId;

    /**
     * The binding is inflated with this view as parent and attached to it, so the bubble views
     * become children of this FrameLayout.
     */
    public ChatBubbleLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.defaultResId = R.drawable.hb9;
        LayoutInflater inflater = LayoutInflaters.from(context);
        int flag = ThumbnailRowBinding.DEFAULT_VALUE;
        DataBinderMapperImpl newBinderMapperImpl = DataBindingUtil.sMapper;
        this.binding = (ThumbnailRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pmp, this, true, null);
        // The target is created after the binding because it reaches titleText through getBinding
        // when a bitmap arrives.
        this.backgroundTarget = new ChatBubbleBackgroundTarget(context, this);
        // Bound LiveData is observed only when the context is itself a LifecycleOwner; otherwise
        // no owner is set.
        this.binding.setLifecycleOwner(context instanceof LifecycleOwner ? (LifecycleOwner) context : null);
        // Starts the bubble with the default background and without any Glide request.
        setChatFrameRsc(null);
    }

    public final ThumbnailRowBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ThumbnailRowBinding binding) {
        this.binding = binding;
    }

    public final void setChatFrameRsc(ChatFrameRsc chatFrameRsc) {
        // Null applies the default background resource. It does not clear the corner images or any
        // earlier Glide loads.
        if (chatFrameRsc == null) {
            this.binding.titleText.setBackgroundResource(this.defaultResId);
            return;
        }

        // One target instance is reused, so a new background request on it replaces the previous
        // one on that target instead of both applying.
        Glide.with(this).asBitmap().load(chatFrameRsc.getBgUrl()).into(this.backgroundTarget);
        Glide.with(this).load(chatFrameRsc.getLowerLeftUrl()).into(this.binding.thumbOne);
        Glide.with(this).load(chatFrameRsc.getLowerRightUrl()).into(this.binding.thumbTwo);
        Glide.with(this).load(chatFrameRsc.getUpperLeftUrl()).into(this.binding.iconOne);
        Glide.with(this).load(chatFrameRsc.getUpperRightUrl()).into(this.binding.thumbThree);
    }

    public final void setText(String s) {
        this.binding.titleText.setText(s);
    }

    public final int getDefaultResId() {
        return this.defaultResId;
    }

    /**
     * This changes only what later null calls to setChatFrameRsc apply; the current background
     * stays as it is.
     */
    public final void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }
}
