/*
 * Declares the abstract binding for a player card. It holds final references to the card's views
 * and six included bindings, views taken from inside those bindings, and two settable fields, a
 * String title and a RoomTaskFragment item, that subclasses assign through abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.room.ui.RoomTaskFragment;

public abstract class PlayerCardBinding extends androidx.databinding.kg_2 {

  public static final int DEFAULT_VALUE;

  public String title;

  public RoomTaskFragment item;

  public final View divider;

  public final IconGroup info;

  public final TextView duration;

  public final ImageView cover;

  public final InfoPanel details;

  public final ConstraintLayout actions;

  public final TextView description;

  public final BadgeView stats;

  public final ControlsPanel menu;

  public final ProgressPanel progress;

  public final ImageView playback;

  public final FooterPanel metadata;

  public final ProgressBar loading;

  public final ImageView logo;

  public final TextView rating;

  public final RecyclerView tags;

  static {
    DEFAULT_VALUE = 0;
  }

  public PlayerCardBinding(Object _bindingComponent, View _root, View divider,
      IconGroup info, TextView duration, ImageView cover, InfoPanel details,
      ConstraintLayout actions, TextView description, BadgeView stats, ControlsPanel menu,
      ProgressPanel progress, ImageView playback, FooterPanel metadata, ProgressBar loading) {
    super(_root, 6, _bindingComponent);
    // The thirteen constructor arguments after _root are stored one for one, in parameter order.
    this.divider = divider;
    this.info = info;
    this.duration = duration;
    this.cover = cover;
    this.details = details;
    this.actions = actions;
    this.description = description;
    this.stats = stats;
    this.menu = menu;
    this.progress = progress;
    this.playback = playback;
    this.metadata = metadata;
    this.loading = loading;
    // From here on every included binding passed in (info, details, stats, menu, progress and
    // metadata) is dereferenced, so none of them may be null.
    this.logo = info.icon;
    this.rating = details.infoText;
    TextView badge = stats.badgeText;
    // tags is the RecyclerView taken from the menu binding, not a view passed in directly.
    this.tags = menu.menuList;
    ImageView chart = progress.progressImage;
    ImageView favorite = metadata.footerImage;
  }

  public abstract void setItem(RoomTaskFragment item);

  public abstract void setTitle(String title);

}
