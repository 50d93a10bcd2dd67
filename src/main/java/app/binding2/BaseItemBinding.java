/*
 * Holds the views of an item layout and, in its constructor, also exposes views found inside its
 * included bindings as direct fields. Nine references arrive as arguments, four included bindings
 * and five views, and are stored as given. The remaining fields are read out of includedLayout,
 * includedHeader, includedFooter and includedBadge, several through a further nested layout
 * object. Every field is final and set once, so the lifted fields hold whatever the include
 * objects referenced at construction time.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class BaseItemBinding extends androidx.databinding.kg_2 {
  /**
   * Set in the static block rather than at the declaration, so Java does not treat it as a
   * compile-time constant and other classes read the field instead of inlining 0.
   */
  public static final int INITIAL_VALUE;

  /**
   * Source of most lifted fields below, so it must be non-null when the constructor runs.
   */
  public final AbstractProfileBinding includedLayout;

  public final HeaderBinding includedHeader;

  public final ImageView bottomView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final ActionBinding includedFooter;

  public final AbstractTextBinding includedBadge;

  public final TextView timeText;

  public final TextView titleView;

  public final AvatarImageView avatar;

  public final AvatarImageView avatarBadge;

  public final AvatarImageView statusAvatar;

  public final ImageView headerIcon;

  public final ImageView actionIcon;

  public final ImageView titleIcon;

  public final ImageView thumbnail;

  public final ImageView thumbnailViewImage;

  public final ImageView playIcon;

  public final ImageView shareIcon;

  public final ImageView closeIcon;

  public final ImageView detailsIcon;

  public final TextView detailsText;

  public final TextView footerText;

  public final TextView headerText;

  public final TextView menuText;

  public final TextView subtitleText;

  public final TextView metaText;

  public final TextView threadText;

  public final TextView statsText;

  public final TextView bodyText;

  public final TextView progressText;

  public final TextView countText;

  public final TextView statusText;

  public final ImageView headerImage;

  public final TextView actionText;

  public final TextView badgeText;

  static {
    INITIAL_VALUE = 0;
  }

  public BaseItemBinding(Object bindingComponent, View root, AbstractProfileBinding includedLayout,
      HeaderBinding includedHeader, ImageView bottomView, RecyclerView recyclerView,
      ConstraintLayout rootLayout, ActionBinding includedFooter, AbstractTextBinding includedBadge,
      TextView timeText, TextView titleView) {
    super(root, 4, bindingComponent);
    this.includedLayout = includedLayout;
    this.includedHeader = includedHeader;
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.includedFooter = includedFooter;
    this.includedBadge = includedBadge;
    this.timeText = timeText;
    this.titleView = titleView;
    // profileRoot and, two lines down, bottomImage are read into locals and never stored, so those
    // two include views get no field of their own.
    ConstraintLayout profileRoot = includedLayout.rootLayout;
    this.avatar = includedLayout.avatar;
    this.avatarBadge = includedLayout.avatarBadge;
    // Some fields come through a second level, for example statusAvatar is
    // includedLayout.statusAvatarLayout.avatarView, so each nested layout object read here must be
    // non-null as well.
    this.statusAvatar = includedLayout.statusAvatarLayout.avatarView;
    ImageView bottomImage = includedLayout.bottomLayout.imageView;
    this.headerIcon = includedLayout.headerIconLayout.imageView;
    this.actionIcon = includedLayout.actionIconLayout.imageView;
    this.titleIcon = includedLayout.titleIcon;
    this.thumbnail = includedLayout.thumbnailLayout.imageView;
    this.thumbnailViewImage = includedLayout.thumbnailImageLayout.imageView;
    this.playIcon = includedLayout.playIcon;
    this.shareIcon = includedLayout.shareIcon;
    this.closeIcon = includedLayout.closeIcon;
    this.detailsIcon = includedLayout.detailsIconLayout.imageView;
    this.detailsText = includedLayout.detailsTextLayout.textView;
    this.footerText = includedLayout.footerTextLayout.textView;
    this.headerText = includedLayout.headerText;
    this.menuText = includedLayout.menuText;
    this.subtitleText = includedLayout.subtitleLayout.textView;
    this.metaText = includedLayout.metaText;
    this.threadText = includedLayout.threadLayout.textView;
    this.statsText = includedLayout.statsText;
    this.bodyText = includedLayout.bodyText;
    this.progressText = includedLayout.progressLayout.textView;
    this.countText = includedLayout.countLayout.textView;
    this.statusText = includedLayout.statusTextLayout.textView;
    // The last three fields come from the other includes: headerImage from includedHeader,
    // actionText from includedFooter and badgeText from includedBadge, so those arguments must be
    // non-null too.
    this.headerImage = includedHeader.imageView;
    this.actionText = includedFooter.textView;
    this.badgeText = includedBadge.textView;
  }
}
