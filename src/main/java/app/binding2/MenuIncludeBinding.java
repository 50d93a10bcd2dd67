package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of a layout included by BannerPagerBinding and ViewPagerScreenBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads animationView from it.
 */
public abstract class MenuIncludeBinding extends kg_2 {
    public final SVGAImageView animationView;

    public MenuIncludeBinding(Object bindingComponent, View root, int localFieldCount, SVGAImageView animationView) {
        super(root, localFieldCount, bindingComponent);
        this.animationView = animationView;
    }
}
