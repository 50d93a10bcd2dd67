/*
 * Base binding for a layout rooted in a ConstraintLayout that keeps final references to its avatar
 * and icon views, its text views and the bindings of nested layouts. Subclasses build all of these
 * and pass them in through the one constructor, which stores them and hands the root view and
 * component on to kg_2. Nothing here changes after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class AbstractProfileBinding extends kg_2 {
	public final ConstraintLayout rootLayout;
	public final AvatarImageView avatarView;
	public final AvatarImageView avatarBadge;
	/**
	 * Fields typed as other binding classes hold the bindings of nested layouts, so the views
	 * inside those layouts are reached through them rather than directly.
	 */
	public final SubtitleBinding3 statusPanel;
	public final ProfileAvatarBinding headerPanel;
	public final AbstractIconBinding iconButton;
	public final AbstractAvatarBinding thumbnailView;
	public final ImageView badgeIcon;
	public final TitleBarBinding titleRow;
	public final AbstractImageBinding2 actionPanel;
	public final ImageView playIcon;
	public final ImageView shareIcon;
	public final ImageView closeIcon;
	public final ProgressBinding detailsRow;
	public final DescriptionBinding2 footerRow;
	public final ActionBarBinding bodyRow;
	public final TextView nameText;
	public final TextView subtitleText;
	public final ButtonBinding2 metaRow;
	public final TextView timeText;
	public final CounterBinding2 statsRow;
	public final TextView countText;
	public final TextView dateText;
	public final RatingBinding menuRow;
	public final FooterBinding6 progressRow;
	public final ListBinding4 bottomRow;

	/**
	 * Arguments are matched to fields purely by position, and the list repeats types (six
	 * ImageView, five TextView, two AvatarImageView), so a subclass that swaps two of them still
	 * compiles but wires the wrong views; the tenth argument, for example, lands in iconButton.
	 */
	public AbstractProfileBinding(Object obj, View view, ConstraintLayout constraintLayout, AvatarImageView avatarImageView, AvatarImageView avatarImageView2, SubtitleBinding3 subtitleBinding3, ProfileAvatarBinding profileAvatarBinding, ImageView imageView, ImageView imageView2, AbstractIconBinding abstractIconBinding, AbstractAvatarBinding abstractAvatarBinding, ImageView imageView3, TitleBarBinding titleBarBinding, AbstractImageBinding2 abstractImageBinding2, ImageView imageView4, ImageView imageView5, ImageView imageView6, ProgressBinding progressBinding, DescriptionBinding2 descriptionBinding2, ActionBarBinding actionBarBinding, TextView textView, TextView textView2, ButtonBinding2 buttonBinding2, TextView textView3, CounterBinding2 counterBinding2, TextView textView4, TextView textView5, RatingBinding ratingBinding, FooterBinding6 footerBinding6, ListBinding4 listBinding4) {
		super(view, 14, obj);
		this.rootLayout = constraintLayout;
		this.avatarView = avatarImageView;
		this.avatarBadge = avatarImageView2;
		this.statusPanel = subtitleBinding3;
		this.headerPanel = profileAvatarBinding;
		this.iconButton = abstractIconBinding;
		this.thumbnailView = abstractAvatarBinding;
		this.badgeIcon = imageView3;
		this.titleRow = titleBarBinding;
		this.actionPanel = abstractImageBinding2;
		this.playIcon = imageView4;
		this.shareIcon = imageView5;
		this.closeIcon = imageView6;
		this.detailsRow = progressBinding;
		this.footerRow = descriptionBinding2;
		this.bodyRow = actionBarBinding;
		this.nameText = textView;
		this.subtitleText = textView2;
		this.metaRow = buttonBinding2;
		this.timeText = textView3;
		this.statsRow = counterBinding2;
		this.countText = textView4;
		this.dateText = textView5;
		this.menuRow = ratingBinding;
		this.progressRow = footerBinding6;
		this.bottomRow = listBinding4;
	}
}
