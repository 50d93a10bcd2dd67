/*
 * Posted task that starts the vertical marquee's scroll animator when it runs. The field is read
 * at run time, and if no animator is set by then, nothing happens.
 */
package app.live.overlay;

import android.animation.ValueAnimator;

import com.syradex.lite.vibe.app.live.view.VerticalMarqueeView;

public final class MarqueeStartRunnable implements Runnable {
    public final VerticalMarqueeView f$0;

    public MarqueeStartRunnable(VerticalMarqueeView verticalMarqueeView) {
        this.f$0 = verticalMarqueeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ValueAnimator valueAnimator = this.f$0.scrollAnimator;
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
