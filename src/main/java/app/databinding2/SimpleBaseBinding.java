/*
 * Abstract base that only forwards the root view, the local field count and the binding component
 * to its superclass.
 */
package app.databinding2;

import android.view.View;

public abstract class SimpleBaseBinding extends androidx.databinding.kg_2 {

    public SimpleBaseBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
