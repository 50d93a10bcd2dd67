/*
 * Holds a header made of a LinearLayout and two included parts, a status binding and a header
 * image binding, passing 2 to the superclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ContentHeaderBinding extends androidx.databinding.kg_2 {

    public final LinearLayout container;
    public final app.binding2.ViewBindingBase3 status;
    public final app.binding2.ImageBindingBase3 header;

    public ContentHeaderBinding(Object component, View root, app.binding2.ViewBindingBase3 status, app.binding2.ImageBindingBase3 header
        , LinearLayout container) {
        super(root, 2, component);
        this.status = status;
        this.header = header;
        this.container = container;
        // Reading header.image means a null header throws here.
        final ImageView headerImage = header.image;
    }
}
