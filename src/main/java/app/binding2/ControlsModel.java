package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * Base of a binding that binds no views; it is also the type of the includes that hold its layout.
 */
public abstract class ControlsModel extends kg_2 {
    public ControlsModel(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
