/*
 * Abstract binding base holding a single final ImageView handed in by a subclass, with no bound
 * variables.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageHolderBinding2 extends kg_2 {
	public final ImageView image;

	public ImageHolderBinding2(Object bindingComponent, View root, ImageView image) {
		super(root, 0, bindingComponent);
		this.image = image;
	}

}
