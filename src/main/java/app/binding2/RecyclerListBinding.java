/*
 * Abstract binding base for the gift_wall layout. It holds a recycler view, an icon, a constraint
 * layout root and two include bindings. Only the footer include has a view copied out, into
 * footerLabel. iconView is passed separately rather than read from itemBinding. inflate creates an
 * instance through hW and casts the result.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.kg_2 {

    public static final int NONE;

    public final RecyclerView recyclerView;
    public final IconImageBinding itemBinding;
    public final ImageView iconView;
    public final SubtitleTextBinding footerBinding;
    public final TextView footerLabel;
    public final ConstraintLayout layoutRoot;

    static {
        NONE = 0;
    }

    /**
     * Constructor for subclasses
     */
    public RecyclerListBinding(Object bindingComponent, View rootView, IconImageBinding itemBinding, RecyclerView recyclerView, ImageView iconView, ConstraintLayout layoutRoot, SubtitleTextBinding footerBinding) {
        // The literal 2 matches the two include bindings, itemBinding and footerBinding.
        super(rootView, 2, bindingComponent);
        this.itemBinding = itemBinding;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.layoutRoot = layoutRoot;
        this.footerBinding = footerBinding;
        // Taken from the footer include, so footerBinding must not be null.
        this.footerLabel = footerBinding.textView;
    }

    /** Inflates this binding's layout and binds it. */
    public static RecyclerListBinding inflate(android.view.LayoutInflater inflater) {
        // Casts the hW result, which throws a ClassCastException if the inflated binding is of
        // another type.
        return (RecyclerListBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.gift_wall, null, false, null);
    }
}
