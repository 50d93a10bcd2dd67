/*
 * Abstract kg_2 base that keeps one SwipeCardLayout and holds the MatchCardFragment item that
 * subclasses assign in setItem.
 */
package app.binding2;

import android.view.View;

import app.live.ui2.MatchCardFragment;
import com.syradex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout;

public abstract class SwipeCardLayoutBinding extends androidx.databinding.kg_2 {
    public SwipeCardLayoutBinding(Object _bindingComponent, View _root,
                                  SwipeCardLayout swipeCardLayout) {
        // One local field, matching local id 0 (the item's tabIndex) that SwipeCardItemBinding.hv
        // handles.
        super(_root, 1, _bindingComponent);
        this.swipeCardLayout = swipeCardLayout;
    }

    public abstract void setItem(MatchCardFragment item);


    public final SwipeCardLayout swipeCardLayout;
    /**
     * Not final: setItem replaces it before fg reads it.
     */
    public MatchCardFragment item;
}
