/*
 * Abstract binding base wrapping an IncludedBinding; its image field is the included binding's
 * progressView, read once in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class IncludedImageBinding extends kg_2 {
	public IncludedImageBinding(Object bindingComponent, View root, IncludedBinding includedBinding) {
		super(root, 1, bindingComponent);
		this.includedBinding = includedBinding;
		image = includedBinding.progressView;
	}

	public static final int NONE = 0;
	public final IncludedBinding includedBinding;
	
	public final ImageView image;
}
