/*
 * Abstract binding holding one ProgressBar, fed a MatchWallFragment through setItem.
 * ProgressBarBindingImpl is the concrete form.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.kg_2;

import app.live.ui2.MatchWallFragment;

public abstract class AbstractProgressBinding extends kg_2 {

    public final ProgressBar progressBar;

    public AbstractProgressBinding(Object _bindingComponent, View _root,
                                   ProgressBar progressBar) {
        super(_root, 0, _bindingComponent);
        this.progressBar = progressBar;
    }

    public abstract void setItem(MatchWallFragment item);
}
