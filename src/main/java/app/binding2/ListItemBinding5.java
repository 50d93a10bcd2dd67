package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.kg_2;

/**
 * Base shared by the bindings of two layouts. Each layout has its own constructor; the slots its
 * binding reads back are kept in the fields named after them, as Object where the bindings cast
 * them to their own types. captionView, subtitleView, leadingView and footerView hold the bound
 * variables. PlayerControlsBinding4 extends it too, with a six-argument constructor not provided here.
 */
public abstract class ListItemBinding5 extends kg_2 {
    public final ViewDataBinding actionGroup;
    public final ViewDataBinding titleHolder;
    public final Object actionButton;
    public final Object avatarImage;
    public final Object layoutRoot;
    public final Object contentHolder;
    public Object captionView;
    public Object subtitleView;
    public Object leadingView;
    public Object footerView;

    /** Avatar pair: the action group and title includes, the action button, the avatar and an image. */
    public ListItemBinding5(Object bindingComponent, View rootView, ViewDataBinding actionGroup, ViewDataBinding titleHolder, ImageView actionButton, ImageView avatarImage, ImageView image) {
        super(rootView, 2, bindingComponent);
        this.actionGroup = actionGroup;
        this.titleHolder = titleHolder;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.layoutRoot = null;
        this.contentHolder = null;
    }

    /** Icon row: the icon, the row and the chat bubble include. */
    public ListItemBinding5(Object bindingComponent, View rootView, ImageView icon, LinearLayout row, ViewDataBinding bubbleBinding) {
        super(rootView, 1, bindingComponent);
        this.actionGroup = null;
        this.titleHolder = null;
        this.layoutRoot = icon;
        this.contentHolder = row;
        this.actionButton = bubbleBinding;
        this.avatarImage = null;
    }
}
