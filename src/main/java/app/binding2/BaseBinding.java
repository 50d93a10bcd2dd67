/*
 * Abstract base that forwards the root view, local field count and binding component unchanged to
 * kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class BaseBinding extends kg_2 {

    public BaseBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);

    }
}
