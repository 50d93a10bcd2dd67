/*
 * When an SVGAVideoEntity arrives through u, wraps it in an SvgaDrawable, sets that drawable on
 * the held SVGAImageView and then calls cN on the view. aK returns null and onError does nothing.
 */
package com.syradex.lite.vibe.app.internal.dialog;

import app.download7.SvgaDrawable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaEntityCallback implements com.opensource.svgaplayer.cD.aK {
    public final SVGAImageView imageView;

    public SvgaEntityCallback(SVGAImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final g aK() {
        return null;
    }

    @Override
    public final void u(SVGAVideoEntity entity) {
        SvgaDrawable drawable = new SvgaDrawable(entity);
        SVGAImageView view = imageView;
        view.setImageDrawable(drawable);
        view.cN();
    }

    @Override
    public final void onError() {
    }
}
