package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of the footer layout that CardItemBinding2 includes. The including binding holds it
 * in a slot, hands rebinds, pending checks and the lifecycle owner on to it, and reads footerView
 * from it.
 */
public abstract class FooterHolder extends kg_2 {
    public final View footerView;

    public FooterHolder(Object bindingComponent, View root, int localFieldCount, View footerView) {
        super(root, localFieldCount, bindingComponent);
        this.footerView = footerView;
    }
}
