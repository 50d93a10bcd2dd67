/*
 * Abstract binding holder for a single-TextView layout, kept in labelView, with setItem for a
 * PromptDialogFragment left to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.dialog5.PromptDialogFragment;

public abstract class TextLabelBinding extends androidx.databinding.kg_2   {

	public TextLabelBinding(Object _bindingComponent, View _root
		, TextView includeBinding
		) {
	super(_root, 0, _bindingComponent);
		this.labelView = includeBinding;
	}

	public abstract void setItem(PromptDialogFragment item);

	public final android.widget.TextView labelView;
}
