/*
 * Abstract base that passes a root view, a local field count and a binding component straight to
 * kg_2's constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class AbstractBindingBase extends kg_2 {

    public AbstractBindingBase(View root, int localFieldCount, Object dynamicComponent) {
        super(root, localFieldCount, dynamicComponent);
    }
}
