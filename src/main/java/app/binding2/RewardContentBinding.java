package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by RewardItemBinding and RewardLayoutBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it.
 */
public abstract class RewardContentBinding extends kg_2 {

    public final TextView textView;

    public RewardContentBinding(View root, int localFieldCount, Object bindingComponent, TextView textView) {
        super(root, localFieldCount, bindingComponent);
        this.textView = textView;
    }
}
