/*
 * Abstract binding base that just keeps one final View supplied by its subclass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class PlainViewBinding2 extends kg_2 {
	public final View view;
	public PlainViewBinding2(Object bindingComponent, View root, View view) {
		super(root, 0, bindingComponent);
		this.view = view;
	}
}
