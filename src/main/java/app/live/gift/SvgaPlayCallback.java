/*
 * Callback for SVGA playback on a wish gift holder. u wraps the received entity in an
 * SvgaDrawable, sets it on the holder's svgaEffect and starts the animation. Exceptions in that
 * step are logged under a tag, onError also logs under a tag, and nothing is retried.
 */
package app.live.gift;

import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import logging.Logger;
import app.download7.SvgaDrawable;
import app.strings.ReviewConfig;
import logging.ErrorLogHelper;

public final class SvgaPlayCallback extends com.opensource.svgaplayer.g {

    public final WishGiftViewHolder owner;

    public SvgaPlayCallback(SVGAImageView sVGAImageView, WishGiftViewHolder wishGiftViewHolder) {
        super(sVGAImageView);
        owner = wishGiftViewHolder;
    }

    @Override
    public final void onError() {
        Logger logger = Logger.INSTANCE;
        String str = ReviewConfig.decodeString("Vssq[mwlKmjxFxrGsrxvsppiv");
        logger.error(str, ReviewConfig.decodeString("tevwiWzkeErhTpe} srIvvsv"));
    }

    @Override
    public final void u(SVGAVideoEntity svgaEntity) {
        WishGiftViewHolder owner = this.owner;
        try {
            SvgaDrawable svgaDrawable = new SvgaDrawable(svgaEntity);
            ImageViewWrapper imageViewWrapper = owner.svgaEffect;
            // svgaEffect is null-checked separately for each use, so a missing view skips both
            // steps without an error.
            if (imageViewWrapper != null) {
                imageViewWrapper.setImageDrawable(svgaDrawable);
            }
            SVGAImageView svgaImageView = owner.svgaEffect;
            if (svgaImageView != null) {
                svgaImageView.startAnimation();
            }
        } catch (Exception e) {
            String tag = ReviewConfig.decodeString("Vssq[mwlKmjxFxrGsrxvsppiv");
            ErrorLogHelper.appendErrorAndLog("srGsqtpixi wixMqekiHve{efpi ivvsvA", new StringBuilder(), e, tag);
        }
    }
}
