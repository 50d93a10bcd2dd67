package com.syradex.lite.vibe.app.internal.widget.user;

import android.content.Context;
import android.util.AttributeSet;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;

/**
 * The container of the received-gifts gallery of the user profile page: its layouts name it, and its binding
 * holds it as the include's root view.
 */
public final class UserGiftGalleryView extends FrameLayoutWrapper {

    public UserGiftGalleryView(Context context) {
        this(context, null);
    }

    public UserGiftGalleryView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public UserGiftGalleryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
