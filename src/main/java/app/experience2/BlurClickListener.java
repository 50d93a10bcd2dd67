/*
 * Click listener that branches on mode: 0 reads MatchCallFragment.callActive, and any other value
 * reads BlurFrameLayout.DEFAULT_VALUE.
 */
package app.experience2;

import android.view.View;

import com.syradex.lite.vibe.app.live.view.BlurFrameLayout;

public final class BlurClickListener implements View.OnClickListener {
    public final int mode;

    public BlurClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                boolean z = MatchCallFragment.callActive;
                return;
            default:
                int z2 = BlurFrameLayout.DEFAULT_VALUE;
        }
    }
}
