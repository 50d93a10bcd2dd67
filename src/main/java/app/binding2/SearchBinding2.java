/*
 * Abstract binding for a search bar that holds its ConstraintLayout, EditText input and TextView
 * hint, all handed in by a subclass, and passes root and binding component to the base constructor
 * with 0.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class SearchBinding2 extends kg_2 {

	@NonNull
	public final ConstraintLayout searchLayout;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final TextView searchHint;

	public SearchBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
			ConstraintLayout searchLayout, EditText searchInput, TextView searchHint) {
		super(_root, 0, _bindingComponent);
		this.searchLayout = searchLayout;
		this.searchInput = searchInput;
		this.searchHint = searchHint;
	}

}
