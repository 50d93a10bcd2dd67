/*
 * Abstract binding for an image view plus one content object, with four constructors for different
 * shapes of content. Each constructor fills a different subset of the Object fields, either from
 * views of the given content binding or from the arguments themselves. Fields a constructor does
 * not touch stay null, so a caller must know which constructor built the binding before casting
 * them.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.GuessResultBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final Object content;
    /**
     * caption can be the primary text of an ItemBodyBinding, a ConstraintLayout or a whole
     * ItemTagBinding, depending on the constructor.
     */
    public Object caption;
    public Object icon;
    public Object holderBinding;
    public Object detail;
    /** The bound variables of the layouts that set them (an item and its state), kept as set. */
    public Object badge;
    public Object divider;
    public ImageBaseBinding(Object component, View root, ItemBodyBinding content, ImageView imageView) {
        super(root, 1, component);
        this.content = content;
        this.imageView = imageView;
        this.caption = content.primaryText;
        this.icon = content.secondaryText;
        this.holderBinding = content.includedCard.textView;
        this.detail = content.actionView;
    }
    public ImageBaseBinding(Object component, View root, ConstraintLayout caption, ImageView imageView, ItemFooterBinding2 content, View holderBinding) {
        super(root, 1, component);
        this.caption = caption;
        this.imageView = imageView;
        this.content = content;
        this.holderBinding = holderBinding;
        this.icon = content.iconView;
    }
    public ImageBaseBinding(Object component, View root, View content, ImageView imageView, ItemTagBinding caption) {
        super(root, 1, component);
        this.content = content;
        this.imageView = imageView;
        this.caption = caption;
        this.icon = caption.iconView;
    }
    /**
     * Sets only content, imageView and detail; caption, icon and holderBinding stay null.
     */
    public ImageBaseBinding(Object component, View root, GuessResultBinding content, ImageView imageView) {
        super(root, 1, component);
        this.content = content;
        this.imageView = imageView;
        this.detail = content.resultView;
    }
}
