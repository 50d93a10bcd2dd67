/*
 * Abstract binding base exposing one FrameLayout as frameLayout; kg_2 receives the root view, 0
 * and the binding component.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.kg_2;

public abstract class FrameContainerBinding extends kg_2 {
    public final FrameLayout frameLayout;

    public FrameContainerBinding(Object bindingComp, View view, FrameLayout frameLayout) {
        super(view, 0, bindingComp);
        this.frameLayout = frameLayout;
    }
}
