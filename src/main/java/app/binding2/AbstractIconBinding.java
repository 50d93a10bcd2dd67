/*
 * Base binding for a one-ImageView layout; the constructor stores that view as thumbView, which
 * never changes.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AbstractIconBinding extends kg_2 {
	public final ImageView thumbView;

	public AbstractIconBinding(Object obj, View view, ImageView imageView) {
		super(view, 0, obj);
		this.thumbView = imageView;
	}
}
