/*
 * Abstract binding for an item layout with a title TextView and two nested holder bindings, a
 * header and a footer. At construction it copies the header's imageHolder into avatarView, and
 * subclasses must implement setItem for a GuideDialogFragment. inflate builds
 * R.layout.guide_dialog through ViewDataBinding.hW and casts the result to this type.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.room.ui.GuideDialogFragment;

public abstract class ItemBaseBinding2 extends kg_2 {
    public static final int DEFAULT_VALUE;
    public GuideDialogFragment mItem;
    public final TextView titleView;
    public final ImageHolderBinding headerBinding;
    public final TextHolderBinding footerBinding;
    public final ImageView avatarView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBaseBinding2(Object component, View rootView,
             TextView titleView,
             ImageHolderBinding headerBinding,
             TextHolderBinding footerBinding) {
        super(rootView, 2, component);
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        // Both headerBinding and footerBinding are dereferenced here, so passing null for either
        // throws NullPointerException.
        avatarView = headerBinding.imageHolder;
        TextView footerTitle = footerBinding.titleView;
    }

    public abstract void setItem(GuideDialogFragment item);

    /** Inflates this binding's layout and binds it. */
    public static ItemBaseBinding2 inflate(android.view.LayoutInflater inflater) {
        // The cast requires hW to return a subclass of this binding for R.layout.guide_dialog; any
        // other type throws ClassCastException.
        return (ItemBaseBinding2) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.guide_dialog, null, false, null);
    }
}
