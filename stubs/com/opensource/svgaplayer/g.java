// Stand-in for the SVGA player's parse completion tied to a view (the player library is not
// served). Subclasses say what to do with the entity or the failure.
package com.opensource.svgaplayer;

import java.lang.ref.WeakReference;

public abstract class g implements cD.aK {
    public final WeakReference<SVGAImageView> view;

    public g(SVGAImageView view) {
        this(new WeakReference<>(view));
    }

    public g(WeakReference<SVGAImageView> view) {
        this.view = view;
    }

    @Override
    public cD.aK.g aK() {
        return null;
    }
}
