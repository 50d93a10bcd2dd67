/*
 * Groups the views of one root: a nested avatar binding, a nested text binding, a ConstraintLayout
 * and two TextViews, all fixed at construction. Unlike the single-view bases in this package, it
 * passes 2 rather than 0 to the kg_2 constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardContentBinding2 extends kg_2 {
    public final AvatarBinding7 avatar;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextInfoBinding textField;
    public final TextView subtitleView;

    public CardContentBinding2(Object object, View root, AvatarBinding7 avatar, ConstraintLayout container, RecyclerView fieldsView, TextView titleView, TextInfoBinding textField, TextView subtitleView) {
        super(root, 2, object);
        this.avatar = avatar;
        this.container = container;
        this.titleView = titleView;
        this.textField = textField;
        this.subtitleView = subtitleView;
    }
}
