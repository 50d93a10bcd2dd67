/*
 * Abstract binding for a header layout with a LinearLayout root, three TextViews and two included
 * bindings, a TextHeaderBinding and a FooterBinding11, all final and set once in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class ListHeaderBinding extends kg_2 {

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextHeaderBinding headerBinding;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FooterBinding11 footerBinding;

    @NonNull
    public final TextView countView;

    public ListHeaderBinding(Object component, View root, @NonNull LinearLayout layoutRoot, @NonNull TextView titleView, @NonNull TextHeaderBinding headerBinding, @NonNull TextView subtitleView, @NonNull FooterBinding11 footerBinding, @NonNull TextView countView) {
        // Passes 2 to kg_2, matching the two local field ids, 0 for the header and 1 for the
        // footer, that ListHeaderBindingImpl.hv handles.
        super(root, 2, component);
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.subtitleView = subtitleView;
        this.footerBinding = footerBinding;
        this.countView = countView;
    }
}
