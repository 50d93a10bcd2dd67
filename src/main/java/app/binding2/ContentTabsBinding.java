/*
 * Abstract data binding for a layout holding a TabLayout, an ImageView and two included bindings,
 * one of which supplies the ViewPager2. The constructor copies nested views out of the included
 * bindings into flat fields. bind casts the generic result of u for layout R.layout.pej to this
 * type.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

abstract public class ContentTabsBinding extends ViewDataBinding {

    public ContentTabsBinding(Object bindingComponent, View root, TabLayout tabLayout,
            PagerLayoutBinding contentBinding, ImageView imageView, ImageLayoutBinding innerBinding) {
        super(root, 2, bindingComponent);
        this.imageView = imageView;
        this.contentBinding = contentBinding;
        // innerBinding is read here and contentBinding below, so both must be non-null or
        // construction throws NullPointerException.
        this.imageViewSecondary = innerBinding.imageView;
        this.innerBinding = innerBinding;
        this.tabLayout = tabLayout;
        this.viewPager = contentBinding.pager;
    }

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PagerLayoutBinding contentBinding;

    @NonNull
    public final ImageView imageViewSecondary;

    @NonNull
    public final ImageLayoutBinding innerBinding;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /** Binds an inflated root of this binding's layout. */
    public static ContentTabsBinding bind(android.view.View view) {
        return (ContentTabsBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pej, null);
    }
}
