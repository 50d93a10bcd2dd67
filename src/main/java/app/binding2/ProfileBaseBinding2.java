/*
 * Abstract base for a profile card binding that keeps a root layout, an avatar view and four
 * included bindings. Its constructor also lifts several inner views out of those bindings into
 * flat fields, reaching two levels down for the cover and card images.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class ProfileBaseBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final AvatarImageView avatarView;
    public final ImageView badgeIcon;
    public final ImageView cardIcon;
    public final ImageView cardImage;
    public final ImageView coverImage;
    public final TextView countText;
    public final ProfileFooterBinding footerBinding;
    public final ProfileHeaderBinding headerBinding;
    public final View headerView;
    public final ProfileInfoBinding infoBinding;
    public final ConstraintLayout rootLayout;
    public final ProfileStatsBinding statsBinding;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileBaseBinding2(Object component, View view, ConstraintLayout constraintLayout, ProfileHeaderBinding profileHeaderBinding, ProfileFooterBinding profileFooterBinding, ProfileInfoBinding profileInfoBinding, AvatarImageView avatarImageView, ProfileStatsBinding profileStatsBinding) {
        // Registers four observable local field slots with the base binding for the subclass to
        // report on.
        super(view, 4, component);
        this.rootLayout = constraintLayout;
        this.headerBinding = profileHeaderBinding;
        this.footerBinding = profileFooterBinding;
        this.infoBinding = profileInfoBinding;
        this.avatarView = avatarImageView;
        this.statsBinding = profileStatsBinding;
        // Each following line dereferences an included binding, so the header, footer, info and
        // stats arguments must all be non-null; the info binding's cover and card bindings must be
        // non-null too.
        this.headerView = profileHeaderBinding.getRoot();
        this.badgeIcon = profileFooterBinding.badgeIcon;
        this.coverImage = profileInfoBinding.coverBinding.coverImage;
        this.cardImage = profileInfoBinding.cardBinding.cardImage;
        this.cardIcon = profileInfoBinding.cardIcon;
        // Title, subtitle and card icon all come from the info binding.
        this.titleText = profileInfoBinding.titleText;
        this.subtitleText = profileInfoBinding.subtitleText;
        this.countText = profileStatsBinding.countText;
    }
}
