// Stand-in for the SVGA player's view (the player library is not served; no SVGA renderer is
// rebuilt). An ImageView that shows whatever drawable it is given and draws no animation frames:
// starting it with a finite loop count reports the end to the callback at once, as there are no
// frames to play; with loops <= 0 (endless) it runs until stopped.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    /** What the view shows when playback ends. */
    public enum bD {
        Backward, Forward, Clear
    }

    /** The same choice under its plain name. */
    public enum FillMode {
        Backward, Forward, Clear
    }

    public boolean mAntiAlias = true;
    public boolean mAutoPlay = true;
    /** Read by parse completions before they apply a result; nothing in the callers sets it. */
    public boolean i5;
    /** The playback callback. */
    public pbT.bD pw;

    private SVGAVideoEntity videoItem;
    private int loops;
    private bD fillMode = bD.Forward;
    private boolean clearsAfterStop;
    private boolean clearsAfterDetached = true;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public void setFillMode(bD fillMode) {
        this.fillMode = fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = bD.valueOf(fillMode.name());
    }

    public FillMode getFillMode() {
        return FillMode.valueOf(fillMode.name());
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setCallback(pbT.bD callback) {
        this.pw = callback;
    }

    public pbT.bD getCallback() {
        return pw;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Starts playback. */
    public void cN() {
        animating = true;
        if (pw != null) {
            pw.onStart();
        }
        if (loops > 0) {
            post(this::finish);
        }
    }

    public void startAnimation() {
        cN();
    }

    private void finish() {
        if (!animating) {
            return;
        }
        animating = false;
        if (fillMode == bD.Clear) {
            eI();
        }
        if (pw != null) {
            pw.onFinished();
        }
    }

    /** Stops playback, clearing the view when it clears after stop. */
    public void hW() {
        fR(clearsAfterStop);
    }

    public void stopAnimation() {
        hW();
    }

    /** Stops playback, and clears the view when clear is true. */
    public void fR(boolean clear) {
        animating = false;
        if (clear) {
            eI();
        }
    }

    public void stopAnimation(boolean clear) {
        fR(clear);
    }

    /** Drops the animation and the drawable. */
    public void eI() {
        videoItem = null;
        setImageDrawable(null);
    }

    public void clear() {
        eI();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        fR(clearsAfterDetached);
    }
}
