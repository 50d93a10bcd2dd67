/*
 * Abstract binding for one titleView TextView, fed a MatchCardFragment through setSummary.
 * TitleBindingImpl3 is the concrete form.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.ui2.MatchCardFragment;

public abstract class AbstractTitleBinding3 extends kg_2 {

    public final TextView titleView;

    public AbstractTitleBinding3(Object _bindingComponent, View _root,
                                 TextView titleView) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
    }

    public abstract void setSummary(MatchCardFragment summary);
}
