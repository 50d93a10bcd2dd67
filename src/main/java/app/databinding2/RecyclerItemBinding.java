/*
 * Abstract binding holder whose only view is a RecyclerView, kept in recyclerView; it declares no
 * variables or setters.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends androidx.databinding.kg_2   {

	public RecyclerItemBinding(Object _bindingComponent, View _root
		, RecyclerView includeBinding
		) {
	super(_root, 0, _bindingComponent);
		this.recyclerView = includeBinding;
	}

	public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
