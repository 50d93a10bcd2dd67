/*
 * Abstract base that keeps a card's icon ImageView, its nested image and footer bindings and its
 * ConstraintLayout, and leaves bindItem to subclasses. It passes 2 to the kg_2 constructor, where
 * the other bases in this package pass 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

public abstract class AbstractCardBinding extends kg_2 {

    public final ImageView iconView;
    public final ImageItemBinding3 contentBinding;
    public final ConstraintLayout rootLayout;
    public final CardFooterBinding2 footerBinding;
    /**
     * Not final and not set by this constructor, so it keeps its default until a subclass assigns
     * it.
     */
    public LiveRoomActivity item;

    public AbstractCardBinding(Object root, View view, ImageView imageView,
            ImageItemBinding3 imageBinding, ConstraintLayout layout, CardFooterBinding2 footer) {
        super(view, 2, root);
        this.iconView = imageView;
        this.contentBinding = imageBinding;
        this.rootLayout = layout;
        this.footerBinding = footer;
    }

    public abstract void bindItem(LiveRoomActivity activity);
}
