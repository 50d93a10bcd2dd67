/*
 * Abstract base holding one nested IncludedLabelBinding and passing 1 as kg_2's count for that
 * single nested binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class SingleIncludeBindingBase extends kg_2 {

    public final IncludedLabelBinding childBinding;

    public SingleIncludeBindingBase(Object obj, View root, IncludedLabelBinding childBinding) {
        super(root, 1, obj);
        this.childBinding = childBinding;
    }

}
