/*
 * A frame layout that inflates its binding into itself and keeps the item, position and binding
 * that callers set. The lifecycle owner is attached only when the context is one. On detach it
 * logs a debug line built from the position and the item.
 */
package com.syradex.lite.vibe.app.live.view;

import app.strings.ReviewConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.gK;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import app.feed.items.CounterItem;

import app.databinding2.LottieBadgeBindingBase;

import logging.Logger;

import unnamed.StringHelper;

public final class GuessGameResultView extends FrameLayoutWrapper {
    public GuessGameResultView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final LottieBadgeBindingBase getBinding() {
        return this.binding;
    }

    public final CounterItem getItem() {
        return this.item;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final Logger instance = Logger.LoggerInstance;
        // The tag and the message prefix both come from ReviewConfig.decode at each detach.
        final String tag = ReviewConfig.decode("KyiwwKeqiViwypxZmi{");
        final StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decode("srHixeglihJvsq[mrhs{ tswmxmsrA"));
        // The position and a literal string go to appendIndexed, and the item is then added
        // through StringBuilder.append(Object), which writes "null" when no item is set.
        StringHelper.appendIndexed(sb, this.position, "0 mxiqA");
        sb.append(this.item);
        instance.d(tag, sb.toString());
    }

    public final void setBinding(final LottieBadgeBindingBase binding) {
        this.binding = binding;
    }

    public final void setItem(final CounterItem item) {
        this.item = item;
    }

    public GuessGameResultView(final Context context, AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflaters.from(context);
        final int flags = LottieBadgeBindingBase.BINDING_FLAGS;
        final DataBinderMapperImpl mapper = gK.u;
        // Inflated with attachToRoot true, so the layout's views become children of this view.
        this.binding = (LottieBadgeBindingBase) kg_2.hW(inflater, R.layout.prb, this, true, null);
        // The instanceof check gives contexts that are not lifecycle owners a null owner instead
        // of failing a cast.
        this.binding.nN(context instanceof LifecycleOwner ? (LifecycleOwner) context : null);
    }

    public LottieBadgeBindingBase binding;
    public CounterItem item;
    /**
     * Stays 0 until setPosition is called; only the detach log reads it here.
     */
    public int position;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(final int position) {
        this.position = position;
    }
}
