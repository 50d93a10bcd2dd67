/*
 * Abstract binding holder for a layout consisting of one RecyclerView, exposed as recyclerView,
 * with no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHolderBinding extends androidx.databinding.kg_2   {

	public RecyclerHolderBinding(Object _bindingComponent, View _root
		, RecyclerView binding
		) {
	super(_root, 0, _bindingComponent);
		this.recyclerView = binding;
	}

	public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
