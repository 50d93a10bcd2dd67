/*
 * Abstract binding that stores a toolbar's plain views, its actions LinearLayout and four nested
 * bindings. It passes 4 to the base constructor, where the single-view bindings here pass 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarBinding5 extends kg_2 {

	@NonNull
	public final LinearLayout actionsLayout;

	@NonNull
	public final AvatarBinding avatarPanel;

	@NonNull
	public final InfoBinding infoPanel;

	@NonNull
	public final ContentHeaderBinding panelView;

	@NonNull
	public final View contentView;

	@NonNull
	public final View overlayView;

	@NonNull
	public final View dividerView;

	@NonNull
	public final TabHostBinding tabsPanel;

	public ToolbarBinding5(@Nullable Object _bindingComponent, @NonNull View _root,
			View contentView, View overlayView, View dividerView, ContentHeaderBinding panelView,
			AvatarBinding avatarPanel, LinearLayout actionsLayout, InfoBinding infoPanel,
			TabHostBinding tabsPanel) {
		super(_root, 4, _bindingComponent);
		this.contentView = contentView;
		this.overlayView = overlayView;
		this.dividerView = dividerView;
		this.panelView = panelView;
		this.avatarPanel = avatarPanel;
		this.actionsLayout = actionsLayout;
		this.infoPanel = infoPanel;
		this.tabsPanel = tabsPanel;
		// These reads run after every field is set and throw NullPointerException if avatarPanel,
		// infoPanel or tabsPanel is null, so all three must be non-null.
		ImageView profileImage = avatarPanel.iconView;
		TextView profileName = infoPanel.textView;
		TabLayout tabsView = tabsPanel.tabLayout;
	}

}
