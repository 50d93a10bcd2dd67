/*
 * Abstract binding holder for a layout built from two nested bindings, a MainLayoutBinding and a
 * ListBinding2. The constructor reaches through the main binding, and through its header
 * sub-binding, to pull the container, the image views, the text views and the RecyclerView into
 * final fields. Static inflate returns an instance for one fixed layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardRowBinding extends androidx.databinding.kg_2   {
	public final app.databinding2.MainLayoutBinding includeBinding;
	public final app.databinding2.ListBinding2 listBinding;

	public CardRowBinding(Object _bindingComponent, View _root
		, MainLayoutBinding IncludeBinding
		, ListBinding2 ListBinding
		) {
	super(_root, 2, _bindingComponent);
		this.includeBinding = IncludeBinding;
		this.listBinding = ListBinding;
		// Each lookup dereferences a nested binding. IncludeBinding and its header, imageView,
		// list, titleView and subtitleView sub-bindings must all be non-null, or construction
		// throws NullPointerException.
		this.rootLayout = IncludeBinding.container;
		ConstraintLayout headerContainer = IncludeBinding.header.container;
		this.iconView = IncludeBinding.header.icon;
		this.titleView = IncludeBinding.header.titleView;
		this.subtitleView = IncludeBinding.header.subtitleView;
		this.thumbView = IncludeBinding.imageView.imageView;
		this.coverView = IncludeBinding.icon;
		this.recyclerView = IncludeBinding.list.recyclerView;
		// durationView and countView come from the main binding's own titleView and subtitleView
		// sub-bindings, not from the header. They are therefore different views from the titleView
		// and subtitleView fields set above.
		this.durationView = IncludeBinding.titleView.textView;
		this.countView = IncludeBinding.subtitleView.textView;
		TextView listTextView = ListBinding.textView;
	}

	public static final int defaultId = 0;

	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	public final android.widget.ImageView iconView;
	public final android.widget.TextView titleView;
	public final android.widget.TextView subtitleView;
	public final android.widget.ImageView thumbView;
	public final android.widget.ImageView coverView;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final android.widget.TextView durationView;
	public final android.widget.TextView countView;

    /** Inflates this binding's layout and binds it. */
    public static CardRowBinding inflate(android.view.LayoutInflater inflater) {
        // The cast throws ClassCastException if the returned object is not a CardRowBinding.
        return (CardRowBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.reward_dialog, null, false, null);
    }
}
