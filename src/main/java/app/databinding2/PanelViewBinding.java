package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a panel layout that SharedItemBinding's list constructor takes: its content view,
 * which SharedItemBinding keeps as its secondary view.
 */
public abstract class PanelViewBinding extends kg_2 {
    public final View contentView;

    public PanelViewBinding(Object bindingComponent, View root, View contentView) {
        super(root, 0, bindingComponent);
        this.contentView = contentView;
    }
}
