package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by PlayerControlsBinding3. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads progressBar from it.
 */
public abstract class PlayerTitleBinding extends kg_2 {
    public final ProgressBar progressBar;

    public PlayerTitleBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(root, localFieldCount, bindingComponent);
        this.progressBar = progressBar;
    }
}
