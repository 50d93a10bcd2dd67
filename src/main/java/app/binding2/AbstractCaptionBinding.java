/*
 * Base binding for a layout with one TextView, exposed as captionView and fixed by the
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class AbstractCaptionBinding extends kg_2 {
	public final TextView captionView;

	public AbstractCaptionBinding(Object obj, View view, TextView textView) {
		super(view, 0, obj);
		this.captionView = textView;
	}
}
