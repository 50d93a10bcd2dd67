package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The binding of a layout included by GiftItemBinding2 and AbstractItemBinding2. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads animationView from it.
 */
public abstract class ItemAnimationBinding extends kg_2 {
    public final LottieAnimationView animationView;

    public ItemAnimationBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView) {
        super(root, localFieldCount, bindingComponent);
        this.animationView = animationView;
    }
}
