/*
 * Holds the views of an item with scrolling text and two nested bindings, and copies one view out
 * of each nested binding into its own field. bind() attaches the class to an already inflated root
 * of its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public abstract class MarqueeItemBinding extends kg_2 {

    public static final int DEFAULT_ID = 0;
    public final AbstractLabelBinding statusBinding;
    public final MarqueeTextView marqueeView;
    public final ImageView iconView;
    public final TextView statusText;
    public final AbstractPhotoBinding contentBinding;
    public final ImageView statusIcon;
    public MarqueeItemBinding(Object _bindingComponent, View _root,
        AbstractPhotoBinding contentView, ImageView iconView, MarqueeTextView marqueeView,
        AbstractLabelBinding statusView) {
        super(_root, 2, _bindingComponent);
        this.contentBinding = contentView;
        this.iconView = iconView;
        this.marqueeView = marqueeView;
        this.statusBinding = statusView;
        // Both nested bindings are dereferenced here, so contentView and statusView must be
        // non-null. statusIcon and statusText are the same objects as the nested photoView and
        // labelView.
        this.statusIcon = contentView.photoView;
        this.statusText = statusView.labelView;
    }

    /** Binds an inflated root of this binding's layout. */
    public static MarqueeItemBinding bind(android.view.View view) {
        return (MarqueeItemBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pmw, null);
    }
}
