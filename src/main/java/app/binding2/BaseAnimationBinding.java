/*
 * Abstract kg_2 base that keeps one SVGAImageView; the super call always passes 0 as its middle
 * argument.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class BaseAnimationBinding extends androidx.databinding.kg_2 {
    public final SVGAImageView animationView;

    public BaseAnimationBinding(Object obj, View view, SVGAImageView sVGAImageView) {
        super(view, 0, obj);
        this.animationView = sVGAImageView;
    }
}
