/*
 * Keeps the FrameLayout of a root view for subclasses; the kg_2 constructor gets root, 0 and the
 * object.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.kg_2;

public abstract class FrameBinding2 extends kg_2 {
    public final FrameLayout frameLayout;

    public FrameBinding2(Object object, View root, FrameLayout frameLayout) {
        super(root, 0, object);
        this.frameLayout = frameLayout;
    }
}
