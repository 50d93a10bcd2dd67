/*
 * Abstract binding exposing one FrameLayout; root and bindingComponent reach kg_2 with 0 passed
 * between them.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding extends androidx.databinding.kg_2 {

    public final FrameLayout frame;

    public FrameBinding(Object bindingComponent, View root,
            FrameLayout frame) {
        super(root, 0, bindingComponent);
        this.frame = frame;
    }

}
