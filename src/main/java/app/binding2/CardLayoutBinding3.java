/*
 * Abstract kg_2 subclass that stores the card's root layout, its included child binding and a
 * progress bar, and holds the card state that subclasses assign in setCardState.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.ui2.MatchWallFragment;

public abstract class CardLayoutBinding3 extends androidx.databinding.kg_2 {

    public CardLayoutBinding3(
            Object _bindingComponent, View _root,
            ConstraintLayout constraintLayout,
            AbstractProgressBinding cardContentBinding,
            ProgressBar progressBar) {
        // Two local fields, matching ids 0 (tabIndex) and 1 (child binding) that
        // CardItemBinding4.hv handles.
        super(_root, 2,  _bindingComponent);

        this.constraintLayout = constraintLayout;
        this.cardContentBinding = cardContentBinding;
        this.progressBar = progressBar;
    }

    public abstract void setCardState(MatchWallFragment cardState);


    public final ConstraintLayout constraintLayout;

    /**
     * Not final: setCardState replaces it, and fg reads it once at the start of each pass.
     */
    public MatchWallFragment cardState;

    public final AbstractProgressBinding cardContentBinding;

    public final ProgressBar progressBar;
}
