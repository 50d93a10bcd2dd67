package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of the footer that the expanded card includes: its separator, which
 * ItemHeaderBinding3 lifts out.
 */
public abstract class ExpandedFooter extends kg_2 {
    public final View separator;

    public ExpandedFooter(Object bindingComponent, View root, View separator) {
        super(root, 0, bindingComponent);
        this.separator = separator;
    }
}
