package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The binding of a layout included by DetailPanelBinding5. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads animation from it.
 */
public abstract class ActionAnimationBinding extends kg_2 {
    public final LottieAnimationView animation;

    public ActionAnimationBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animation) {
        super(root, localFieldCount, bindingComponent);
        this.animation = animation;
    }
}
