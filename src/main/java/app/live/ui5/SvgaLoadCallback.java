/*
 * Receives the outcome of loading an SVGA animation for a CallButtonController. onError logs a
 * decoded tag and message through Logger. u wraps the loaded SVGAVideoEntity in an SvgaDrawable,
 * sets it on the controller's svgaView and then calls cN on that view.
 */
package app.live.ui5;

import app.download7.SvgaDrawable;
import logging.Logger;
import app.strings.ReviewConfig;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaLoadCallback extends com.opensource.svgaplayer.g {

    public final CallButtonController holder;

    public SvgaLoadCallback(SVGAImageView svgaImageView, CallButtonController callButtonController) {
        super(svgaImageView);
        this.holder = callButtonController;
    }

    @Override
    public final void onError() {
        Logger logger = Logger.INSTANCE;
        Logger.error(ReviewConfig.decodeString("hu1VssqGeppFxrGsrxvsppiv"), ReviewConfig.decodeString("tevwiWzkErhTpe} srIvvsv"));
    }

    @Override
    public final void u(SVGAVideoEntity videoItem) {
        SvgaDrawable drawable = new SvgaDrawable(videoItem);
        // svgaView is read from the controller each time, so if it is null both the drawable
        // assignment and the cN call are skipped.
        if (this.holder.svgaView != null) {
            this.holder.svgaView.setImageDrawable(drawable);
        }
        if (this.holder.svgaView != null) {
            this.holder.svgaView.cN();
        }
    }
}
