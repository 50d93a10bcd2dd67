/*
 * Runs when a mic magic gift animation finishes. It logs the gift's combo id with the given number
 * and clears the view's animating flag. It then puts the gift image view back to full scale and
 * opacity, hides it, and asks the view to play its next animation.
 */
package app.live.overlay;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.gift.MicMagicAnimData;
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift;
import com.syradex.lite.vibe.app.live.view.MicMagicAnimView;

import logging.Logger;
import app.strings.ReviewConfig;

import unnamed.BuilderHelper;
import logging.LogHelper;

public final class MicMagicRunnable implements Runnable {
    public final MicMagicAnimView f$0;
    public final MicMagicAnimData f$1;
    public final int f$2;

    public MicMagicRunnable(MicMagicAnimData micMagicAnimData, int i, MicMagicAnimView micMagicAnimView) {
        this.f$0 = micMagicAnimView;
        this.f$1 = micMagicAnimData;
        this.f$2 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("QmgQekmgErmq");
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decodeString("gligoRi|xErmq tswxHipe}ih mwTpe}mrk A jepwi gsqfsMhA"));
        MicMagicAnimData data = this.f$1;
        StreamerGift item = data.getItem();
        // A missing gift item logs a null combo id rather than failing.
        BuilderHelper.appendPair(builder, item != null ? item.getComboId() : null, " ryqA");
        LogHelper.appendAndLog(builder, this.f$2, logger, tag);
        MicMagicAnimView view = this.f$0;
        view.animating = false;
        View giftImageView = data.getGiftImageView();
        // The image view is optional. When present, its scale and alpha are reset to 1 before
        // hiding, so its next use starts unscaled and opaque.
        if (giftImageView != null) {
            giftImageView.setScaleY(1.0F);
            giftImageView.setScaleX(1.0F);
            giftImageView.setAlpha(1.0F);
            giftImageView.setVisibility(8);
        }
        view.playNext();
    }
}
