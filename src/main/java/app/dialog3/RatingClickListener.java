/*
 * Handles a tap on one star of the rating row. While the host step is 0 or 1, a tap sets
 * host.level to the star's zero-based index plus one and redraws every star, filled up to that
 * level. The first tap also moves step from 0 to 1 and applies the panel binding. Each tap locks
 * its button for 600 ms.
 */
package app.dialog3;

import android.view.View;
import android.widget.ImageView;

import app.binding2.AbstractPanelBinding;
import app.share.util.ShareUtil;

import com.syradex.lite.vibe.app.R;

public final class RatingClickListener implements View.OnClickListener {
    public final View button;
    public final ActionDialog2 host;
    public final AbstractPanelBinding dialogInfo;
    public final int rating;

    public RatingClickListener(ImageView imageView, ActionDialog2 host, AbstractPanelBinding dialogInfo, int level) {
        this.button = imageView;
        this.host = host;
        this.dialogInfo = dialogInfo;
        this.rating = level;
    }

    @Override
    public final void onClick(View view) {
        button.setClickable(false);
        int stageIndex = 0;
        // Steps above 1 leave the rating unchanged, and only the re-enable runs.
        if (host.step <= 1) {
            if (host.step == 0) {
                host.step = 1;
                host.applyDialogInfo(dialogInfo);
            }

            // rating is zero-based. Tapping the third star (rating 2) sets level 3, so stars at
            // indexes 0, 1 and 2 get msq and the rest get msk.
            host.level = rating + 1;
            for (Object starView : host.getStarViews()) {
                int next = stageIndex + 1;
                // stageIndex starts at 0 and only grows, so this check fires only if the counter
                // overflows int.
                if (stageIndex < 0) {
                    ShareUtil.throwIndexOverflow();
                    throw null;
                }
                ImageView starImage = (ImageView) starView;
                starImage.setImageResource(host.level > stageIndex ? R.mipmap.msq : R.mipmap.msk);
                stageIndex = next;
            }
        }

        button.postDelayed(new ClickReenabler(button), 600L);
    }

    public static final class ClickReenabler implements Runnable {
        public final View button;

        public ClickReenabler(View button) {
            this.button = button;
        }

        @Override
        public final void run() {
            button.setClickable(true);
        }
    }
}
