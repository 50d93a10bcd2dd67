/*
 * Abstract binding for one statusView TextView, fed a MatchCardFragment through setSummary.
 * StatusTextBindingImpl is the concrete form.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.ui2.MatchCardFragment;

public abstract class AbstractStatusTextBinding extends kg_2 {

    public final TextView statusView;

    public AbstractStatusTextBinding(Object _bindingComponent, View _root,
                                     TextView statusView) {
        super(_root, 0, _bindingComponent);
        this.statusView = statusView;
    }

    public abstract void setSummary(MatchCardFragment summary);
}
