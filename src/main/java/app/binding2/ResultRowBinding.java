/*
 * Abstract base for a row with status, actions, footer and count includes, a title TextView, and
 * one RatingDialog item written by the subclass's setItem. iconView and listView are read from the
 * status and count includes. status, actions and count are each dereferenced, so all three must be
 * non-null at construction.
 */
package app.binding2;

import android.view.View;

abstract public class ResultRowBinding extends androidx.databinding.kg_2 {

    public final app.binding2.AvatarPresenterBinding statusBinding;

    public final app.binding2.ActionsBinding actionsBinding;

    public final app.binding2.PresenterBindingBase footerBinding;

    public final android.widget.TextView titleView;

    public final app.binding2.CountBinding countBinding;

    public final android.widget.ImageView iconView;

    public final androidx.recyclerview.widget.RecyclerView listView;

    public app.dialog3.RatingDialog item;

    public ResultRowBinding(Object bindingComponent, View root, app.binding2.AvatarPresenterBinding status, app.binding2.ActionsBinding actions, app.binding2.PresenterBindingBase footer, android.widget.TextView title, app.binding2.CountBinding count) {
        // The 4 matches the four localFieldId cases (0–3) that DetailCardBinding.hv handles.
        super(root, 4, bindingComponent);
        this.statusBinding = status;
        this.actionsBinding = actions;
        this.footerBinding = footer;
        this.titleView = title;
        this.countBinding = count;
        this.iconView = status.imageView;
        android.widget.TextView textView = actions.textView;
        this.listView = count.listView;
    }

    public abstract void setItem(app.dialog3.RatingDialog item);
}
