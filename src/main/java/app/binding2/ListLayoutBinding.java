/*
 * Abstract kg_2 base for a list screen that stores the root constraint layout, a RecyclerView and
 * three included child bindings, and holds the MatchCardFragment item that subclasses set through
 * setItem.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.live.ui2.MatchCardFragment;

public abstract class ListLayoutBinding extends androidx.databinding.kg_2 {
    public ListLayoutBinding(Object _bindingComponent, View _root,
                             ConstraintLayout constraintLayout,
                             RecyclerView recyclerView, AbstractStatusTextBinding listItemBinding,
                             AbstractCaptionBinding2 headerBinding, AbstractTitleBinding3 footerBinding) {
        // Four local fields, matching ids 0 to 3 in MainListBinding.hv: the item's tabIndex, the
        // footer, the list item and the header.
        super(_root, 4, _bindingComponent);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.listItemBinding = listItemBinding;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    public abstract void setItem(MatchCardFragment item);


    public final ConstraintLayout constraintLayout;
    /**
     * Not final: setItem replaces it, and MainListBinding.fg reads it once per pass.
     */
    public MatchCardFragment item;
    public final RecyclerView recyclerView;

    /**
     * Each of the three child bindings receives the item through setSummary during
     * MainListBinding.fg.
     */
    public final AbstractStatusTextBinding listItemBinding;
    public final AbstractCaptionBinding2 headerBinding;
    public final AbstractTitleBinding3 footerBinding;
}
