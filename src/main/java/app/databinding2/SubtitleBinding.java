package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by MainLayoutBinding, SuperWinCountdownBindingBase and
 * MainLayoutBindingImpl. The including binding holds it in a slot, makes it contained, and hands
 * rebinds, pending checks and the lifecycle owner on to it; it reads textView from it.
 */
public abstract class SubtitleBinding extends kg_2 {
    public final TextView textView;

    public SubtitleBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(root, localFieldCount, bindingComponent);
        this.textView = textView;
    }
}
