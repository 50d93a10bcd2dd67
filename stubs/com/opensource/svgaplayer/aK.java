// Stand-in for the SVGA player's completion that shows the parsed entity on a view and starts
// it (the player library is not served).
package com.opensource.svgaplayer;

public class aK extends g {
    public aK(SVGAImageView view) {
        super(view);
    }

    @Override
    public void u(SVGAVideoEntity entity) {
        SVGAImageView v = view.get();
        if (v != null) {
            entity.pw(v.mAntiAlias);
            v.setVideoItem(entity);
            v.cN();
        }
    }

    @Override
    public void onError() {
    }
}
