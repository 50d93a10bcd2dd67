/*
 * A frame layout that inflates its data-binding layout into itself as it is built. It makes the
 * hosting context the binding's lifecycle owner and hands itself to the layout as the
 * audience-list variable. Bound expressions can then read countLive and call loadImage.
 */
package com.syradex.lite.vibe.app.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import app.livedata.StringValue;

import app.image3.ImageLoader;

import app.databinding2.AudienceListBindingBase;

import kotlin.Lazy;

public final class AudienceListView extends FrameLayoutWrapper {
    public final AudienceListBindingBase binding;
    /**
     * Observable string that starts out holding null; the binding reaches it through getCountLive.
     */
    public final StringValue countLive;

    public AudienceListView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    public final AudienceListBindingBase getBinding() {
        return this.binding;
    }

    public final StringValue getCountLive() {
        return this.countLive;
    }

    public final void loadImage(final ImageView imageView, final String url) {
        final Lazy serviceLazy = ImageLoader.serviceLazy;
        // Loads the URL with one resource shown while loading and a colour resource as a fallback.
        // The 1.0f value is passed through unchanged.
        ImageLoader.loadUrlWithPlaceholder(this.getContext(), imageView, url, 1.0f, R.mipmap.px5, R.color.crw);
    }

    public AudienceListView(final Context context, AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this frame layout and no
        // separate addView is needed.
        this.binding = (AudienceListBindingBase) androidx.databinding.gK.u(LayoutInflaters.from(context), R.layout.prl, this, true, null);
        this.countLive = new StringValue(null);
        // The cast needs the context to be a LifecycleOwner; any other Context throws
        // ClassCastException here.
        this.binding.nN((LifecycleOwner) context);
        // Runs after the lifecycle owner is set, so bound expressions can reach countLive and
        // loadImage on this view.
        this.binding.setAudienceList(this);
    }
}
