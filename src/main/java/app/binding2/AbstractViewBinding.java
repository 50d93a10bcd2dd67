/*
 * Base binding holding one plain View as innerView, set once in the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class AbstractViewBinding extends kg_2 {
	public final View innerView;

	public AbstractViewBinding(Object obj, View view, View view2) {
		super(view, 0, obj);
		this.innerView = view2;
	}
}
