/*
 * Abstract binding over a ConstraintLayout with one included LabelBinding2. It exposes that
 * child's textView as titleView and holds a RoomTipDialog model that subclasses set through
 * setModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.live.dialog.RoomTipDialog;

public abstract class ToolbarBinding2 extends ViewDataBinding  {

    public final ConstraintLayout rootLayout;
    public final LabelBinding2 includedBinding;
    public final TextView titleView;
    public RoomTipDialog model;

    public ToolbarBinding2(Object lifecycleOwner, View root, LabelBinding2 labelBinding, ConstraintLayout constraint) {
        // The first parameter goes into the same base-constructor position where the other
        // bindings here pass their own first constructor argument.
        super(root, 1, lifecycleOwner);

        this.includedBinding = labelBinding;
        this.rootLayout = constraint;

        // labelBinding must be non-null, because its textView is read here.
        TextView textView = this.includedBinding.textView;
        this.titleView = textView;
    }

    public static final int VERSION_TAG = 0;

    public abstract void setModel(RoomTipDialog roomTipDialog);

    /** Inflates this binding's layout and binds it. */
    public static ToolbarBinding2 inflate(android.view.LayoutInflater inflater) {
        return (ToolbarBinding2) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.room_tip_dialog, null, false, null);
    }
}
