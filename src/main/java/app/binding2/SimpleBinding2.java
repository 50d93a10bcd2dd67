/*
 * Abstract binding that forwards root, local field count and binding component unchanged to the
 * base constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class SimpleBinding2 extends kg_2 {

	public SimpleBinding2(View _root, int _localFieldCount, Object _bindingComponent) {
		super(_root, _localFieldCount, _bindingComponent);
	}

}
