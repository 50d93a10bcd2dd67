/*
 * Abstract binding holding one TextView given by its subclass; root and binding component go to
 * the base constructor along with 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

public abstract class TextViewBinding extends kg_2 {

	@NonNull
	public final TextView textView;

	public TextViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
			TextView textView) {
		super(_root, 0, _bindingComponent);
		this.textView = textView;
	}

}
