/*
 * Abstract base for a layout with a ConstraintLayout root, a title TextView and an included
 * LabelBinding6, all stored as given. LiveMicRoomBindingImpl fills them from kg(...) indexes 0, 2
 * and 1.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class SeatContentBinding extends kg_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    public final LabelBinding6 itemBinding;

    public SeatContentBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView titleText, LabelBinding6 itemBinding) {
        super(_root, 1, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemBinding = itemBinding;
    }
}
