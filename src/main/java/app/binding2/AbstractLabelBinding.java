/*
 * Abstract binding for one labelView TextView, fed a MatchWallFragment through setItem.
 * LabelBindingImpl4 is the concrete form.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.ui2.MatchWallFragment;

public abstract class AbstractLabelBinding extends kg_2 {

    public final TextView labelView;

    public AbstractLabelBinding(Object _bindingComponent, View _root,
                                TextView labelView) {
        super(_root, 0, _bindingComponent);
        this.labelView = labelView;
    }

    public abstract void setItem(MatchWallFragment item);
}
