/*
 * Base binding for a one-TextView layout, storing it in the final subtitleView field at
 * construction.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class AbstractSubtitleBinding extends kg_2 {
	public final TextView subtitleView;

	public AbstractSubtitleBinding(Object obj, View view, TextView textView) {
		super(view, 0, obj);
		this.subtitleView = textView;
	}
}
