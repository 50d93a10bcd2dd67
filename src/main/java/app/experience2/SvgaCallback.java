/*
 * Handles load results for an SVGA animation shown in one SVGAImageView. On success it wraps the
 * video entity in an SvgaDrawable built with the owner's startTimeMillis, sets that drawable on
 * the view, and calls cN. On error it only writes a debug log.
 */
package app.experience2;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import logging.Logger;
import app.download7.SvgaDrawable;
import app.strings.ReviewConfig;

public final class SvgaCallback extends com.opensource.svgaplayer.g {
    public final SVGAImageView svgaView;

    public final StartupViewModel owner;
    public SvgaCallback(final SVGAImageView svgaView, final StartupViewModel owner) {
        super(svgaView);
        this.svgaView = svgaView;
        this.owner = owner;
    }
    @Override
    public final void onError() {
        Logger.LoggerInstance.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("ivv"));
    }
    @Override
    public final void u(SVGAVideoEntity videoEntity) {

        final SvgaDrawable svgaDrawable = new SvgaDrawable(videoEntity, owner.startTimeMillis);
        svgaView.setImageDrawable(svgaDrawable);
        svgaView.cN();
    }

}
