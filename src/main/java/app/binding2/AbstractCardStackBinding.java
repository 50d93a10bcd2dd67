package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.internal.widget.VipCardStackLayout;

/**
 * Base of CardStackBinding: a binding over one VipCardStackLayout, which MainContentBinding
 * includes and reads as cardStackLayout.
 */
public abstract class AbstractCardStackBinding extends ViewDataBinding {
    public final VipCardStackLayout cardStackLayout;

    public AbstractCardStackBinding(Object bindingComponent, View root, VipCardStackLayout cardStackLayout) {
        // 0: this binding observes nothing.
        super(root, 0, bindingComponent);
        this.cardStackLayout = cardStackLayout;
    }
}
