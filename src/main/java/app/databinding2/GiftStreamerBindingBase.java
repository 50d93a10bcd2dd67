/*
 * Abstract base that hands root and binding to kg_2 and keeps the hv instance supplied by the
 * subclass as contentBinding.
 */
package app.databinding2;

import android.view.View;

public abstract class GiftStreamerBindingBase extends androidx.databinding.kg_2 {
    public final androidx.databinding.hv contentBinding;
    public GiftStreamerBindingBase(Object binding, View root, androidx.databinding.hv contentBinding) {
        super(root, 0, binding);
        this.contentBinding = contentBinding;
    }
}
