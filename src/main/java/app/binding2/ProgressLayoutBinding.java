/*
 * Abstract kg_2 base that stores a constraint layout, an included LabelItemBinding2 and a progress
 * bar, and holds the MatchCardFragment item for subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.ui2.MatchCardFragment;

public abstract class ProgressLayoutBinding extends androidx.databinding.kg_2 {
    public ProgressLayoutBinding(Object _bindingComponent, View _root,
                                 ConstraintLayout constraintLayout,
                                 LabelItemBinding2 progressBinding, ProgressBar progressBar) {
        // Declares two local fields, although the hv override in ProgressItemBinding handles none
        // of them.
        super(_root, 2, _bindingComponent);
        this.constraintLayout = constraintLayout;
        this.progressBinding = progressBinding;
        this.progressBar = progressBar;
    }

    public abstract void setItem(MatchCardFragment item);


    public final ConstraintLayout constraintLayout;
    /**
     * Not final; it is assigned only if a subclass's setItem stores it.
     */
    public MatchCardFragment item;
    public final LabelItemBinding2 progressBinding;

    public final ProgressBar progressBar;
}
