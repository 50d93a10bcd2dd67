/*
 * Abstract binding for a layout holding three included bindings, a root ConstraintLayout, a
 * TabLayout and a ViewPager2, plus two ImageViews read from the cover and info includes. The
 * static inflate method builds an instance from R.layout.rank_dialog.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MiniPlayerBinding2 extends androidx.databinding.kg_2 {

	public static final int DEFAULT_ID;

	public final RootBindingBase slide;
	public final CoverBinding cover;
	public final InfoBinding2 info;
	public final ConstraintLayout rootLayout;
	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;
	public final ImageView coverImage;
	public final ImageView infoIcon;

	static {
		DEFAULT_ID = 0;
	}

	public MiniPlayerBinding2(
			Object _bindingComponent,
			View _root,
			RootBindingBase slide,
			CoverBinding cover,
			InfoBinding2 info,
			ConstraintLayout rootLayout,
			TabLayout tabLayout,
			ViewPager2 viewPager) {
		super(_root, 3, _bindingComponent);
		this.slide = slide;
		this.cover = cover;
		this.info = info;
		this.rootLayout = rootLayout;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		// Reading these fields dereferences cover and info, so both must be non-null when this
		// constructor runs.
		this.coverImage = cover.imageView;
		this.infoIcon = info.iconView;
	}

    /** Inflates this binding's layout and binds it. */
    public static MiniPlayerBinding2 inflate(android.view.LayoutInflater inflater) {
        // The result is cast to MiniPlayerBinding2, so a binding of another type for that layout
        // throws ClassCastException.
        return (MiniPlayerBinding2) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.rank_dialog, null, false, null);
    }
}
