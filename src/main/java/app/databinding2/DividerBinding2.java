/*
 * Abstract binding base holding one plain View named divider, with 0 passed to kg_2 because it has
 * no child bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class DividerBinding2 extends kg_2 {

    @NonNull
    public final View divider;

    public DividerBinding2(Object _bindingComponent, View _root, View divider2) {
        super(_root, 0, _bindingComponent);
        this.divider = divider2;
    }
}
