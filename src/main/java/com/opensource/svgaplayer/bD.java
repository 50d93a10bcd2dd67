/*
 * Callback that receives an SVGAVideoEntity through u and posts a CallbackRunnable2 carrying it to
 * the view, unless al.i5 is true. onError does nothing.
 */
package com.opensource.svgaplayer;

import java.lang.ref.WeakReference;

import app.dispatch3.CallbackRunnable2;

public final class bD extends com.opensource.svgaplayer.g {
    public final SVGAImageView al;
    public final WeakReference<SVGAImageView> fg;

    public bD(WeakReference<SVGAImageView> weakReference, SVGAImageView imageView) {
        super(weakReference);
        this.fg = weakReference;
        this.al = imageView;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void u(SVGAVideoEntity entity) {
        // al is held strongly and fg weakly, so this check runs even when the weak reference has
        // been cleared.
        if (this.al.i5) {
            return;
        }
        // Once the view is collected, get returns null and nothing is posted.
        SVGAImageView view = this.fg.get();
        if (view != null) {
            view.post(new CallbackRunnable2(7, entity, view));
        }
    }
}
