/*
 * Abstract binding holding the footer TextView given by its subclass; root and binding component
 * go to the base constructor along with 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

public abstract class FooterBinding3 extends kg_2 {

	@NonNull
	public final TextView footerText;

	public FooterBinding3(@Nullable Object _bindingComponent, @NonNull View _root,
			TextView footerText) {
		super(_root, 0, _bindingComponent);
		this.footerText = footerText;
	}

}
