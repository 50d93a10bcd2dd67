/*
 * Abstract binding base for a tabbed screen that stores a back icon, a root layout, a title, a
 * ViewPager2 and three included bindings, then copies one view out of each include. The includes
 * are assigned before the copies are made. includeTopBar, includeTabs and includeEmpty must all be
 * non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabBinding extends androidx.databinding.kg_2 {
    public static final int DEFAULT_VALUE;
    public final ThumbnailBinding includeTopBar;
    public final AppCompatImageView iconBack;
    public final ConstraintLayout layoutRoot;
    public final TabsBaseBinding includeTabs;
    public final TextView textTitle;
    public final ViewBaseBinding2 includeEmpty;
    public final ViewPager2 pagerContent;
    public final ImageView imageAvatar;
    public final TabLayout tabLayout;
    public final View viewDivider;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseTabBinding(Object bindingComponent, View root, AppCompatImageView iconBack, ThumbnailBinding includeTopBar, ConstraintLayout layoutRoot, TabsBaseBinding includeTabs, TextView textTitle, ViewBaseBinding2 includeEmpty, ViewPager2 pagerContent) {
        super(root, 3, bindingComponent);
        this.iconBack = iconBack;
        this.includeTopBar = includeTopBar;
        this.layoutRoot = layoutRoot;
        this.includeTabs = includeTabs;
        this.textTitle = textTitle;
        this.includeEmpty = includeEmpty;
        this.pagerContent = pagerContent;
        // imageAvatar, tabLayout and viewDivider refer to the same objects as
        // includeTopBar.imageView, includeTabs.tabLayout and includeEmpty.contentView. These views
        // are owned by the includes, not by this class.
        this.imageAvatar = this.includeTopBar.imageView;
        this.tabLayout = this.includeTabs.tabLayout;
        this.viewDivider = this.includeEmpty.contentView;
    }
}
