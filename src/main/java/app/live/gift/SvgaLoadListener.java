/*
 * Handles the result of loading an SVGA animation into one SVGAImageView. A loaded entity is
 * wrapped in SvgaDrawable and set as the view's image, and then cN is called on the view. An error
 * is only logged.
 */
package app.live.gift;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import logging.Logger;
import app.download7.SvgaDrawable;
import app.strings.ReviewConfig;

public final class SvgaLoadListener extends com.opensource.svgaplayer.g {
    public final SVGAImageView imageView;

    public SvgaLoadListener(SVGAImageView sVGAImageView) {
        super(sVGAImageView);
        this.imageView = sVGAImageView;
    }

    @Override // com.opensource.svgaplayer.g
    public final void onError() {
        Logger.error(ReviewConfig.decodeString("hu1ErglsvMrjsGsrxvsppiv"), ReviewConfig.decodeString("tevwiWzkErhTpe} srIvvsv"));
    }

    @Override // com.opensource.svgaplayer.g
    public final void u(SVGAVideoEntity sVGAVideoEntity) {
        SVGAImageView sVGAImageView = this.imageView;
        // A new SvgaDrawable is built for every loaded entity and replaces whatever the view
        // showed before.
        sVGAImageView.setImageDrawable(new SvgaDrawable(sVGAVideoEntity));
        sVGAImageView.cN();
    }
}
