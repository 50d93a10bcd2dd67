/*
 * Abstract base that keeps one extra View, its third constructor argument, in the public field
 * anchorView.
 */
package app.binding2;

import android.view.View;

public abstract class AnchorBaseBinding extends androidx.databinding.kg_2 {
    public final View anchorView;

    public AnchorBaseBinding(Object component, View view, View view2) {
        super(view, 0, component);
        anchorView = view2;
    }
}
