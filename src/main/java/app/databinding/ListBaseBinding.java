/*
 * Abstract holder for a row built from three included bindings (a header, a toggle icon and a
 * footer) plus a thumbnail ImageView and a title TextView. The constructor also copies the icon
 * binding's icon and the footer binding's imageView into leftIcon and rightIcon. inflate builds an
 * instance from layout pmd with no parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class ListBaseBinding extends kg_2 {
    public static final int DEFAULT_VALUE;
    public final HeaderBaseBinding headerBinding;
    public final ToggleIconBinding iconBinding;
    public final ImageView leftIcon;
    public final ImageBinding footerBinding;
    public final ImageView rightIcon;
    public final ImageView thumbView;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListBaseBinding(Object obj, View view, HeaderBaseBinding headerBaseBinding, ToggleIconBinding toggleIconBinding, ImageBinding footerBinding, ImageView imageView, TextView textView) {
        // Field count 3 matches the three local field ids, 0 to 2, that MainBinding.hv handles.
        super(view, 3, obj);
        this.headerBinding = headerBaseBinding;
        this.iconBinding = toggleIconBinding;
        this.footerBinding = footerBinding;
        this.thumbView = imageView;
        this.titleView = textView;
        // The included bindings are dereferenced here, so toggleIconBinding and footerBinding must
        // be non-null or construction throws NullPointerException.
        this.leftIcon = toggleIconBinding.icon;
        this.rightIcon = footerBinding.imageView;
    }

    /** Inflates this binding's layout and binds it. */
    public static ListBaseBinding inflate(android.view.LayoutInflater inflater) {
        return (ListBaseBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.pmd, null, false, null);
    }
}
