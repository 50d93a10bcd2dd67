/*
 * Base binding for a layout with a single ImageView, kept in a final field set once by the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AbstractAvatarBinding extends kg_2 {
	public final ImageView iconView;

	public AbstractAvatarBinding(Object obj, View view, ImageView imageView) {
		super(view, 0, obj);
		this.iconView = imageView;
	}
}
