/*
 * Abstract binding that keeps an icon view typed as plain View and passes root and binding
 * component to the base constructor with 0.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

public abstract class IconBinding extends kg_2 {

	@NonNull
	public final View iconView;

	public IconBinding(@Nullable Object _bindingComponent, @NonNull View _root,
			View iconView) {
		super(_root, 0, _bindingComponent);
		this.iconView = iconView;
	}

}
