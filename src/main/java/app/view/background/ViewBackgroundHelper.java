/*
 * Applies a background and a foreground from XML attributes to a View, loading each through
 * ImageResourceLoader while keeping the view's padding. loadFromAttributes resolves both resource
 * IDs and skips any that come back as 0. The background goes through setBackgroundResource. The
 * foreground is set directly. Each drawable is set between a snapshot of the padding and a call to
 * applyPadding.
 */
package app.view.background;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.strings.ReviewConfig;
import com.syradex.lib.images.ImageResourceLoader;
import com.syradex.lib.images.WrapperViewFactory;

public final class ViewBackgroundHelper {
    public final View view;

    public ViewBackgroundHelper(View view) {
        this.view = view;
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        String decodeString = ReviewConfig.decodeString("fegokvsyrh");
        View view = this.view;
        int resolveAttributeResourceId = WrapperViewFactory.resolveAttributeResourceId(view.getContext(), decodeString, attributeSet, 16842964, i);
        if (resolveAttributeResourceId != 0) {
            setBackgroundResource(resolveAttributeResourceId);
        }
        String decodeString2 = ReviewConfig.decodeString("jsvikvsyrh");
        int resolveAttributeResourceId2 = WrapperViewFactory.resolveAttributeResourceId(view.getContext(), decodeString2, attributeSet, android.R.attr.foreground, i);
        if (resolveAttributeResourceId2 != 0) {
            Drawable loadDrawable = ImageResourceLoader.getInstance().loadDrawable(resolveAttributeResourceId2, view.getContext(), 0);
            // Padding is captured before the drawable is set, so the snapshot holds the view's own
            // values rather than any the drawable brings.
            Rect rect = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            // View.setForeground exists from API level 23.
            view.setForeground(loadDrawable);
            applyPadding(rect);
        }
    }

    /**
     * Takes a resource ID and loads it through ImageResourceLoader instead of using View's own
     * setBackgroundResource.
     */
    public final void setBackgroundResource(int i) {
        ImageResourceLoader imageResourceLoader = ImageResourceLoader.getInstance();
        View view = this.view;
        Drawable loadDrawable = imageResourceLoader.loadDrawable(i, view.getContext(), 0);
        // View.setBackground can apply padding from the drawable, so the current padding is
        // recorded first.
        Rect rect = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        view.setBackground(loadDrawable);
        applyPadding(rect);
    }

    // Restores padding that setting a drawable may have replaced.
    public final void applyPadding(Rect rect) {
        // An all-zero snapshot skips setPadding. A view with no padding of its own therefore keeps
        // whatever padding the new drawable applied.
        if (rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0) {
            return;
        }
        this.view.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
