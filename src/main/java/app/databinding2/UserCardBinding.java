/*
 * Holds the views of a user card with four nested bindings. It keeps each constructor argument and
 * copies six inner views out of the nested bindings. bind() attaches the class to an already
 * inflated root of its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class UserCardBinding extends kg_2 {

    public static final int DEFAULT_ID = 0;
    public final TextView levelText;
    public final UserHeaderBinding headerBinding;
    public final TextView nameText;
    public final ImageView genderIcon;
    public final ImageView badgeIcon;
    public final TextView followText;
    public final TextView fansText;
    public final UserInfoBinding infoBinding;
    public final UserFooterBinding footerBinding;
    public final ImageView avatarView;
    public final View dividerView;
    public final UserActionBinding actionBinding;
    public UserCardBinding(Object _bindingComponent, View _root,
        UserHeaderBinding headerView, ImageView avatarView, UserInfoBinding infoView, UserActionBinding actionView,
        TextView levelText, UserFooterBinding footerView) {
        super(_root, 4, _bindingComponent);
        this.headerBinding = headerView;
        this.avatarView = avatarView;
        this.infoBinding = infoView;
        this.actionBinding = actionView;
        this.levelText = levelText;
        this.footerBinding = footerView;
        // These lines go two levels into headerView.nameBinding and actionView.badgeBinding. All
        // four nested bindings, and those inner ones, must be non-null when this runs.
        this.nameText = headerView.nameBinding.textView;
        this.genderIcon = infoView.iconView;
        this.badgeIcon = actionView.badgeBinding.imageView;
        this.followText = actionView.followView;
        this.fansText = actionView.fansView;
        this.dividerView = footerView.dividerView;
    }

    /** Binds an inflated root of this binding's layout. */
    public static UserCardBinding bind(android.view.View view) {
        return (UserCardBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.live_ticket_user, null);
    }
}
