package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LottieAnimationBinding. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it.
 */
public abstract class LottieContentBinding extends kg_2 {

    public LottieContentBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
