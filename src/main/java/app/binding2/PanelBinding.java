/*
 * Abstract binding with no fields of its own that passes its three constructor arguments unchanged
 * to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class PanelBinding extends kg_2 {

    public PanelBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
