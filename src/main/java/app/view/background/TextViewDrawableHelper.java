/*
 * Applies compound drawables to a TextView from XML attributes and loads each image through
 * ImageResourceLoader. loadAttributes resolves six resource IDs: left, top, right, bottom, start
 * and end. Any ID that comes back as 0 is retried with a matching attribute from the app's own R.
 * Absolute drawables are set if any of left, top, right or bottom is present. Relative drawables
 * are set afterwards if start or end is present. Both setters load only non-zero IDs and pass null
 * for the rest, so an unset side shows no drawable.
 */
package app.view.background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.strings.ReviewConfig;
import com.syradex.lib.images.ImageResourceLoader;
import com.syradex.lib.images.WrapperViewFactory;
import com.syradex.lite.vibe.app.R;

public final class TextViewDrawableHelper {
    /**
     * The context used to resolve attributes and load drawables. It need not be the TextView's own
     * context.
     */
    public final Context context;
    public final TextView textView;

    public TextViewDrawableHelper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    /**
     * i is forwarded unchanged to every attribute lookup. A result of 0 is treated throughout as
     * not set.
     */
    public final void loadAttributes(AttributeSet attributeSet, int i) {
        String decodeString = ReviewConfig.decodeString("hve{efpiPijx");
        Context context = this.context;
        int resolveAttributeResourceId = WrapperViewFactory.resolveAttributeResourceId(context, decodeString, attributeSet, android.R.attr.drawableLeft, i);
        int resolveAttributeResourceId2 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiXst"), attributeSet, android.R.attr.drawableTop, i);
        int resolveAttributeResourceId3 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiVmklx"), attributeSet, android.R.attr.drawableRight, i);
        int resolveAttributeResourceId4 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiFsxxsq"), attributeSet, android.R.attr.drawableBottom, i);
        int resolveAttributeResourceId5 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiWxevx"), attributeSet, android.R.attr.drawableStart, i);
        int resolveAttributeResourceId6 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiIrh"), attributeSet, android.R.attr.drawableEnd, i);
        // Fall back to the compat attributes when the platform ones are not set.
        if (resolveAttributeResourceId == 0) {
            resolveAttributeResourceId = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiPijxGsqtex"), attributeSet, R.attr.t0, i);
        }
        if (resolveAttributeResourceId2 == 0) {
            resolveAttributeResourceId2 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiXstGsqtex"), attributeSet, R.attr.q4, i);
        }
        if (resolveAttributeResourceId3 == 0) {
            resolveAttributeResourceId3 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiVmklxGsqtex"), attributeSet, R.attr.tw, i);
        }
        if (resolveAttributeResourceId4 == 0) {
            resolveAttributeResourceId4 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiFsxxsqGsqtex"), attributeSet, R.attr.t1, i);
        }
        if (resolveAttributeResourceId5 == 0) {
            resolveAttributeResourceId5 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiWxevxGsqtex"), attributeSet, R.attr.q6, i);
        }
        if (resolveAttributeResourceId6 == 0) {
            resolveAttributeResourceId6 = WrapperViewFactory.resolveAttributeResourceId(context, ReviewConfig.decodeString("hve{efpiIrhGsqtex"), attributeSet, R.attr.tz, i);
        }
        // Setting any one side clears the others. For example, if only top resolves to an ID, the
        // call is setDrawables(0, id, 0, 0), and left, right and bottom become null.
        if (resolveAttributeResourceId != 0 || resolveAttributeResourceId2 != 0 || resolveAttributeResourceId3 != 0 || resolveAttributeResourceId4 != 0) {
            setDrawables(resolveAttributeResourceId, resolveAttributeResourceId2, resolveAttributeResourceId3, resolveAttributeResourceId4);
        }
        // With neither start nor end set, the absolute drawables stay as applied above.
        if (resolveAttributeResourceId5 == 0 && resolveAttributeResourceId6 == 0) {
            return;
        }
        // TextView's relative setter overwrites everything set earlier through setDrawables. Top
        // and bottom are therefore passed again so they survive. If left resolves to a and start
        // resolves to b, only b remains, shown at the start edge.
        setRelativeDrawables(resolveAttributeResourceId5, resolveAttributeResourceId2, resolveAttributeResourceId6, resolveAttributeResourceId4);
    }

    public final void setDrawables(int i, int i2, int i3, int i4) {
        Context context = this.context;
        // Each drawable gets its intrinsic size as its bounds. A zero ID never reaches the loader
        // and leaves that side empty.
        this.textView.setCompoundDrawablesWithIntrinsicBounds(i != 0 ? ImageResourceLoader.getInstance().loadDrawable(i, context, 0) : null, i2 != 0 ? ImageResourceLoader.getInstance().loadDrawable(i2, context, 0) : null, i3 != 0 ? ImageResourceLoader.getInstance().loadDrawable(i3, context, 0) : null, i4 != 0 ? ImageResourceLoader.getInstance().loadDrawable(i4, context, 0) : null);
    }

    public final void setRelativeDrawables(int i, int i2, int i3, int i4) {
        Context context = this.context;
        // i goes to the start edge and i3 to the end edge, so in a right-to-left layout i appears
        // on the right.
        this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(i != 0 ? ImageResourceLoader.getInstance().loadDrawable(i, context, 0) : null, i2 != 0 ? ImageResourceLoader.getInstance().loadDrawable(i2, context, 0) : null, i3 != 0 ? ImageResourceLoader.getInstance().loadDrawable(i3, context, 0) : null, i4 != 0 ? ImageResourceLoader.getInstance().loadDrawable(i4, context, 0) : null);
    }
}
