/*
 * Abstract binding base that keeps one ImageView plus a public ActionItem entry, passes 1 rather
 * than 0 as the superclass count argument, and leaves setEntry and setItem to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.live.model2.ActionItem;
import app.live.spans.PlainItemBinder;

public abstract class AbstractImageUserBinding extends androidx.databinding.kg_2 {

    public final ImageView imageView;
    public ActionItem entry;

    public AbstractImageUserBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 1, bindingComponent);
        this.imageView = imageView;
    }

    public abstract void setEntry(ActionItem entry);

    public abstract void setItem(PlainItemBinder item);
}
