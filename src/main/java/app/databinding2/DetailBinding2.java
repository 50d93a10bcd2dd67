/*
 * Abstract binding that groups a ConstraintLayout container, a title TextView and four nested
 * bindings named header, footer, body and toolbar. Unlike the single-view bindings here, it passes
 * 4 rather than 0 as the middle argument to kg_2; the constructor only assigns the six final
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DetailBinding2 extends androidx.databinding.kg_2 {

    public final ConstraintLayout container;
    public final ProfileStatBinding header;
    public final BaseThumbBinding footer;
    public final BaseTextBinding body;
    public final TextView title;
    public final ProfileMenuBinding toolbar;

    public DetailBinding2(Object bindingComponent, View root,
            ConstraintLayout container, ProfileStatBinding header, BaseThumbBinding footer,
            BaseTextBinding body, TextView title, ProfileMenuBinding toolbar) {
        super(root, 4, bindingComponent);
        this.container = container;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.title = title;
        this.toolbar = toolbar;
    }

}
