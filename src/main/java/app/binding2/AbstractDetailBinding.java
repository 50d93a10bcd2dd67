/*
 * Abstract binding for a layout with one detailView TextView, fed a MatchCardFragment through
 * setSummary.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.ui2.MatchCardFragment;

public abstract class AbstractDetailBinding extends kg_2 {

    public final TextView detailView;

    public AbstractDetailBinding(Object _bindingComponent, View _root,
                                 TextView detailView) {
        super(_root, 0, _bindingComponent);
        this.detailView = detailView;
    }

    public abstract void setSummary(MatchCardFragment summary);
}
