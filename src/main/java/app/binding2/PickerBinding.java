/*
 * An abstract binding for the recharge dialog layout. It holds a FragmentHostBinding child, an
 * ItemActionBinding child and a RechargeDialogFragment variable that subclasses set through
 * setSelectedItem; DetailPanelBinding2 does this and pushes the value into both children.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import app.signin3.RechargeDialogFragment;

public abstract class PickerBinding extends ViewDataBinding {
    public static final int sCount = 0;
    public final ItemActionBinding contentBinding;
    public final FragmentHostBinding containerBinding;
    /**
     * Null until a subclass's setSelectedItem stores it.
     */
    public RechargeDialogFragment selectedItem;

    public PickerBinding(Object obj, View root, FragmentHostBinding containerBinding, ItemActionBinding contentBinding) {
        super(root, 2, obj);
        this.containerBinding = containerBinding;
        this.contentBinding = contentBinding;
        // Views are read from both children here, so a null child makes construction fail.
        FragmentContainerView fragmentContainer = containerBinding.fragmentContainer;
        TextView labelView = contentBinding.labelView;
    }

    public abstract void setSelectedItem(RechargeDialogFragment rechargeDialogFragment);

    /** Inflates this binding's layout (dialog_recharge), unattached, and binds it. */
    public static PickerBinding inflate(android.view.LayoutInflater inflater) {
        return (PickerBinding) ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.dialog_recharge, null, false, null);
    }
}
