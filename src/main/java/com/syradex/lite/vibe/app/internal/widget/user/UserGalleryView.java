package com.syradex.lite.vibe.app.internal.widget.user;

import android.content.Context;
import android.util.AttributeSet;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;

/**
 * The container of the photo and video gallery of the user profile page: its layouts name it, and its binding
 * holds it as the include's root view.
 */
public final class UserGalleryView extends FrameLayoutWrapper {

    public UserGalleryView(Context context) {
        this(context, null);
    }

    public UserGalleryView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public UserGalleryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
