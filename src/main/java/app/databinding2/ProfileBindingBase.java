/*
 * Abstract base that holds the views of a profile layout: a root ConstraintLayout, eleven included
 * child bindings, four text views, and shortcut fields copied out of those children. The
 * constructor stores every argument and then reads views out of the children, so each child
 * binding argument must be non-null when it runs. The 11 passed to the ViewDataBinding constructor
 * equals the number of included children. The static bind method gets the binding of an already
 * inflated view of layout p9g and casts it to this type.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProfileBindingBase extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ProfileTopBinding includedTop;
    public final ProfileMiddleBinding includedMiddle;
    public final ProfileBottomBinding includedBottom;
    public final ProfileSideBinding includedSide;
    public final ProfileExtraBinding includedExtra;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final ProfileStatsBinding includedStats;
    public final ProfileActionsBinding includedActions;
    public final ProfileBadgeBinding includedBadge;
    public final ProfileAvatarBinding includedAvatar;
    public final ProfileCoinsBinding includedCoins;
    public final TextView valueText;
    public final ProfileRankBinding includedRank;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public static final int ROOT_INDEX = 0;
    /**
     * Argument order matters: subclasses pass array slots positionally, and any child argument
     * given in the wrong position fails only if its type differs.
     */
    public ProfileBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ProfileTopBinding includedTop, ProfileMiddleBinding includedMiddle, ProfileBottomBinding includedBottom, ProfileSideBinding includedSide, ProfileExtraBinding includedExtra, TextView titleText, TextView subtitleText, TextView captionText, ProfileStatsBinding includedStats, ProfileActionsBinding includedActions, ProfileBadgeBinding includedBadge, ProfileAvatarBinding includedAvatar, ProfileCoinsBinding includedCoins, TextView valueText, ProfileRankBinding includedRank) {
        super(_root, 11, _bindingComponent);
        this.rootLayout = rootLayout;
        this.includedTop = includedTop;
        this.includedMiddle = includedMiddle;
        this.includedBottom = includedBottom;
        this.includedSide = includedSide;
        this.includedExtra = includedExtra;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.includedStats = includedStats;
        this.includedActions = includedActions;
        this.includedBadge = includedBadge;
        this.includedAvatar = includedAvatar;
        this.includedCoins = includedCoins;
        this.valueText = valueText;
        this.includedRank = includedRank;
        // The shortcut fields refer to the same view objects the children hold, not to copies made
        // here. Each line dereferences a child, so a null child throws NullPointerException during
        // construction.
        this.iconStart = this.includedTop.iconStart;
        this.iconEnd = this.includedMiddle.iconEnd;
        this.labelOne = this.includedBottom.labelOne;
        this.labelTwo = this.includedSide.labelTwo;
        TextView extraLabel = this.includedExtra.extraLabel;
        this.labelThree = this.includedStats.labelThree;
        this.labelFour = this.includedActions.labelFour;
        TextView badgeLabel = this.includedBadge.badgeLabel;
        TextView avatarLabel = this.includedAvatar.avatarLabel;
        this.labelFive = this.includedCoins.labelFive;
        this.labelSix = this.includedRank.labelSix;
    }

    /** Binds an inflated p9g layout (DataBindingUtil.bind's form; the mapper makes the subclass). */
    public static ProfileBindingBase bind(android.view.View view) {
        // A view bound to a different binding type makes this cast throw ClassCastException.
        return (ProfileBindingBase) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.p9g, null);
    }
}
