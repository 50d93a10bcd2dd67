/*
 * Abstract binding holding three ImageViews and three included bindings. It copies an ImageView, a
 * TabLayout and a ViewPager2 out of the icons, tabs and pager includes into fields of its own. All
 * three includes must be non-null, since the constructor reads a field from each.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding extends androidx.databinding.kg_2 {

	public static final int DEFAULT_ID;

	public final IconBinding icons;
	public final ActionsBinding tabs;
	public final FooterBinding pager;
	public final ImageView leftIcon;
	public final ImageView rightIcon;
	public final ImageView centerIcon;
	public final ImageView startIcon;
	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;

	static {
		DEFAULT_ID = 0;
	}

	public TabsPagerBinding(
			Object _bindingComponent,
			View _root,
			ImageView leftIcon,
			ImageView rightIcon,
			IconBinding icons,
			ImageView centerIcon,
			ActionsBinding tabs,
			FooterBinding pager) {
		super(_root, 3, _bindingComponent);
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.icons = icons;
		this.centerIcon = centerIcon;
		this.tabs = tabs;
		this.pager = pager;
		this.startIcon = icons.imageView;
		this.tabLayout = tabs.tabLayout;
		this.viewPager = pager.viewPager;
	}

}
