package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.kg_2;

import app.selrilio.SelriLioFragment;

/**
 * The binding of the footer layout (R.layout.jdp) that ItemContainerBinding includes. The
 * including binding holds it in a slot, makes it contained, hands on the model, rebinds, pending
 * checks and the lifecycle owner; ItemHeaderBinding5 reads progressBar from it.
 */
public abstract class FooterIncludeBinding extends kg_2 {
    public final ProgressBar progressBar;

    public FooterIncludeBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar) {
        super(root, localFieldCount, bindingComponent);
        this.progressBar = progressBar;
    }

    public abstract void setModel(SelriLioFragment model);
}
