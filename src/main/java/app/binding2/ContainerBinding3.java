/*
 * Abstract pass-through to kg_2 that keeps no views of its own and only forwards its three
 * constructor arguments.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ContainerBinding3 extends kg_2 {

    public ContainerBinding3(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);

    }
}
