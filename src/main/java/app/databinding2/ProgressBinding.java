package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

/**
 * Binding of an included block holding three includes (the badge, the avatar and the title
 * layout) and a subtitle; it observes the three includes as local fields 0 to 2.
 */
public abstract class ProgressBinding extends kg_2 {
    public final ConstraintLayout rootLayout;
    public final ItemBadgeBinding badgeBinding;
    public final AvatarBinding3 avatarBinding;
    public final TitleBinding layoutBinding;
    public final TextView subtitleView;

    public ProgressBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ItemBadgeBinding badgeBinding, AvatarBinding3 avatarBinding, TitleBinding layoutBinding, TextView subtitleView) {
        super(root, 3, bindingComponent);
        this.rootLayout = rootLayout;
        this.badgeBinding = badgeBinding;
        this.avatarBinding = avatarBinding;
        this.layoutBinding = layoutBinding;
        this.subtitleView = subtitleView;
    }
}
