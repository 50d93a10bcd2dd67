/*
 * Abstract kg_2 subclass that adds nothing; its constructor forwards all three arguments unchanged
 * and in the same order.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class PlaceholderBinding2 extends kg_2 {

    public PlaceholderBinding2(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_root, _localFieldCount, _bindingComponent);
    }
}
