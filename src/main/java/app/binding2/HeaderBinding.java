/*
 * Holds a layout with two nested bindings, header and fragment. It lifts title and logo out of
 * header, and avatar and subtitle out of fragment, so they sit directly on this object.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.fragment.app.FragmentContainerView;

public abstract class HeaderBinding extends kg_2 {
    public final ToolbarBinding6 header;
    public final TextView title;
    public final CardBinding fragment;
    public final ImageView logo;
    public final TextView subtitle;
    public final ImageView avatar;
    public static final int STATE_NONE = 0;

    /**
     * obj is passed to super last, after view and 2. Both nested binding arguments are
     * dereferenced below, so neither may be null.
     */
    public HeaderBinding(Object obj, View view, ToolbarBinding6 toolbarBinding6, CardBinding cardBinding) {
        super(view, 2, obj);
        this.header = toolbarBinding6;
        this.fragment = cardBinding;
        this.title = toolbarBinding6.textView;
        // header's includedBinding is dereferenced here too, so it must also be non-null at
        // construction.
        FragmentContainerView fragmentContainer = toolbarBinding6.includedBinding.fragmentContainer;
        this.logo = toolbarBinding6.iconView;
        this.avatar = cardBinding.imageView;
        this.subtitle = cardBinding.labelView;
    }

    /** Inflates this binding's layout (activity_container), unattached, and binds it. */
    public static HeaderBinding inflate(android.view.LayoutInflater inflater) {
        return (HeaderBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.activity_container, null, false, null);
    }
}
