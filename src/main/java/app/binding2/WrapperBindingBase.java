/*
 * Abstract base extended by ConstraintLayoutBinding: it keeps a nested EditBaseBinding and a title
 * TextView, and passes 1 as kg_2's count for the single nested binding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class WrapperBindingBase extends kg_2 {
    public final EditBaseBinding includedBinding;
    public final TextView titleView;

    public WrapperBindingBase(Object obj, View root, EditBaseBinding includedBinding, TextView titleView) {
        super(root, 1, obj);
        this.includedBinding = includedBinding;
        this.titleView = titleView;
    }
}
