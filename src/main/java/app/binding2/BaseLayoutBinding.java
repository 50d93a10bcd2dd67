/*
 * Abstract kg_2 subclass whose constructor passes root, the int count and the component unchanged
 * to super.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class BaseLayoutBinding extends kg_2 {
    public BaseLayoutBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
