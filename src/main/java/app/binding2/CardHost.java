package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout that DetailPanelBinding3 includes. The including binding holds it in a
 * slot, makes it contained and hands rebinds, pending checks and the lifecycle owner on to it.
 */
public abstract class CardHost extends kg_2 {
    public final ImageView imageView;

    public CardHost(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(root, localFieldCount, bindingComponent);
        this.imageView = imageView;
    }
}
