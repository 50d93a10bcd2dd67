package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.kg_2;

/**
 * The binding of a header included by RecyclerBindingBase, which reads its progress bar.
 */
public abstract class IncludedHeaderBinding extends kg_2 {
    public final ProgressBar progressBar;

    public IncludedHeaderBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(root, localFieldCount, bindingComponent);
        this.progressBar = progressBar;
    }
}
