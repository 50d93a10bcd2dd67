/*
 * Abstract binding with no observed local fields that exposes one FrameLayout supplied by its
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frame;

    public FrameBinding(Object bindingComponent, View root, FrameLayout framePreloader) {
        super(root, 0, bindingComponent);
        this.frame = framePreloader;
    }

    public static final int DEFAULT_ID = 0;
}
