/*
 * Base for a data-binding layout that exposes a frame layout and a content view, both handed in by
 * the subclass constructor and kept as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final View contentView;
    public final FrameLayout frameLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FrameBaseBinding3(Object component, View view, FrameLayout frameLayout, View contentView) {
        // Registers zero observable local field slots with the base binding.
        super(view, 0, component);
        this.frameLayout = frameLayout;
        this.contentView = contentView;
    }
}
