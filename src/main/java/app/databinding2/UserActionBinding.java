package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of the user card's action layout: the included badge image, observed as its one
 * local field, and the follow and fans texts. UserCardBinding lifts these views out.
 */
public abstract class UserActionBinding extends kg_2 {
    public final BaseIconBinding badgeBinding;
    public final TextView followView;
    public final TextView fansView;

    public UserActionBinding(Object bindingComponent, View root, BaseIconBinding badgeBinding,
            TextView followView, TextView fansView) {
        super(root, 1, bindingComponent);
        this.badgeBinding = badgeBinding;
        this.followView = followView;
        this.fansView = fansView;
    }
}
