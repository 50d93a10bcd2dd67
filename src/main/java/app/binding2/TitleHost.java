package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout that DetailPanelBinding3 includes. The including binding holds it in a
 * slot, makes it contained and hands rebinds, pending checks and the lifecycle owner on to it.
 */
public abstract class TitleHost extends kg_2 {
    public final TextView textView;

    public TitleHost(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(root, localFieldCount, bindingComponent);
        this.textView = textView;
    }
}
