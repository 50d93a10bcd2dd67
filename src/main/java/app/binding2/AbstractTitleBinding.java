/*
 * Base binding keeping its single TextView in labelView; LabelTextBinding extends it and fills
 * that field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class AbstractTitleBinding extends kg_2 {
	public final TextView labelView;

	public AbstractTitleBinding(Object obj, View view, TextView textView) {
		super(view, 0, obj);
		this.labelView = textView;
	}
}
