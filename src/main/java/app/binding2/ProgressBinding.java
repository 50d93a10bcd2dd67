package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.kg_2;

import app.blockdialog.GiftPanelDialog;

/**
 * The binding of the progress layout that ProfilePageBinding, MainScreenBinding4,
 * AbstractProfileBinding, PlaylistBinding and GiftPanelBaseBinding include. The including binding
 * holds it in a slot, makes it contained, hands rebinds, pending checks and the lifecycle owner on
 * to it, and passes its item on through setItem; it reads progressBar from it.
 */
public abstract class ProgressBinding extends kg_2 {
    public final ProgressBar progressBar;

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar) {
        super(root, localFieldCount, bindingComponent);
        this.progressBar = progressBar;
    }

    public abstract void setItem(GiftPanelDialog item);
}
