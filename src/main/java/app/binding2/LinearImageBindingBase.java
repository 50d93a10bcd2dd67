/*
 * Abstract base holding a nested ImageBindingBase and a LinearLayout; it passes 1 as kg_2's count,
 * one for the single nested binding it holds.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;

public abstract class LinearImageBindingBase extends kg_2 {

    public final ImageBindingBase imageBinding;
    public final LinearLayout container;

    public LinearImageBindingBase(Object obj, View root, ImageBindingBase imageBinding, LinearLayout container) {
        super(root, 1, obj);
        this.imageBinding = imageBinding;
        this.container = container;
    }

}
