/*
 * Base binding holding one ImageView as imageView; subclasses supply it through the constructor
 * along with root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AbstractImageBinding extends kg_2 {
	public final ImageView imageView;

	public AbstractImageBinding(Object obj, View view, ImageView imageView) {
		super(view, 0, obj);
		this.imageView = imageView;
	}
}
