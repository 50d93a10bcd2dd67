package com.syradex.lib.images;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Attribute lookups for the wrapper views of this package, and the factory type through which a
 * host may create wrapper views for tags.
 */
public final class WrapperViewFactory {

    private WrapperViewFactory() {
    }

    /** Creates the wrapper view for a tag, or null to leave the tag to the inflater. */
    public interface InflaterFactory {
        View createWrapperView(Context context, AttributeSet attrs, String name);
    }

    /**
     * The resource id that the attribute (named for logs as attrName) holds in attrs or the
     * default style, or 0 when it is unset or holds no resource.
     */
    public static int resolveAttributeResourceId(Context context, String attrName, AttributeSet attrs, int attrId, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId}, defStyleAttr, 0);
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }
}
