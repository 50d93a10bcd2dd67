/*
 * Holds a RecyclerView and an included ListPanelItemBinding state holder, plus the
 * SignRewardFragment item that a subclass binds through bindItem.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.signin3.SignRewardFragment;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ListPanelItemBinding state;

    public SignRewardFragment item;

    public RecyclerBinding2(Object _bindingComponent, View _root, RecyclerView recyclerView, ListPanelItemBinding state) {
        super(_root, 1, _bindingComponent);
        this.recyclerView = recyclerView;
        this.state = state;
        // Reading svgaView dereferences state, so a null holder fails here.
        SVGAImageView animationView = state.svgaView;
    }

    public abstract void bindItem(SignRewardFragment item);

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
