/*
 * Abstract card binding that holds the card's plain views and four included layout bindings. It
 * also exposes one view taken from inside each include, so callers can reach those views without
 * going through the include binding.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding2 extends ViewDataBinding {

    public final View headerView;
    public final View contentView;
    public final AppCompatTextView titleView;
    public final DividerBinding3 avatarBinding;
    public final View avatarView;
    public final LabelTextBinding3 rowBinding;
    public final AppCompatTextView rowView;
    public final SubtitleTextBinding3 iconBinding;
    public final AppCompatTextView iconView;
    public final AvatarImageBinding2 badgeBinding;
    public final AppCompatImageView badgeView;
    public BaseCardBinding2(Object component, View root, View headerView, View contentView, AppCompatTextView titleView, DividerBinding3 avatarBinding, LabelTextBinding3 rowBinding, SubtitleTextBinding3 iconBinding, AvatarImageBinding2 badgeBinding) {
        super(root, 4, component);
        this.headerView = headerView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.avatarBinding = avatarBinding;
        this.rowBinding = rowBinding;
        this.iconBinding = iconBinding;
        this.badgeBinding = badgeBinding;
        // The include bindings are dereferenced here, so each must be non-null. avatarView,
        // rowView, iconView and badgeView are final, so they keep the views the includes held when
        // the constructor ran.
        this.avatarView = avatarBinding.rootView;
        this.rowView = rowBinding.textView;
        this.iconView = iconBinding.textView;
        this.badgeView = badgeBinding.imageView;
    }
    public static final int ROOT_INDEX = 0;
}
