/*
 * Abstract binding base holding a single final TextView, with no bound variables or setters.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextBinding8 extends kg_2 {
	public final TextView text;

	public TextBinding8(Object bingingComponent, View root, TextView text) {
		super(root, 0, bingingComponent);
		this.text = text;
	}
}
