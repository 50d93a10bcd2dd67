/*
 * Sizes a video view so it keeps the video's aspect ratio while covering the whole container,
 * cropping the excess along one axis. The computed size is written into the given layout params
 * and kept in the fields for size().
 */
package app.layout;

import android.widget.FrameLayout;

import kotlin.Pair;

public final class AspectFillStrategy implements LayoutStrategy {

    public int height;
    public int width;

    @Override // app.layout.LayoutStrategy
    public final FrameLayout.LayoutParams applyLayout(int containerWidth, int containerHeight, int videoWidth, int videoHeight, FrameLayout.LayoutParams params) {
        float f = containerWidth;
        float f2 = containerHeight;
        float f3 = (float) videoWidth / videoHeight;
        // A container wider than the video (ratio above the video's) keeps its width and gets
        // height width/ratio, e.g. 1000x500 with 1600x900 gives 1000x562 after truncation;
        // otherwise the height is kept and width becomes ratio*height.
        Pair pair2 = f / f2 > f3 ? new Pair(Integer.valueOf(containerWidth), Integer.valueOf((int) (f / f3))) : new Pair(Integer.valueOf((int) (f3 * f2)), Integer.valueOf(containerHeight));
        int intValue = ((Number) pair2.getFirst()).intValue();
        int intValue2 = ((Number) pair2.getSecond()).intValue();
        // Skipped only when both sides come out zero or negative, e.g. a 0x0 container yields 0x0,
        // leaving params and the stored size untouched.
        if (intValue <= 0 && intValue2 <= 0) {
            return params;
        }
        this.width = intValue;
        this.height = intValue2;
        params.width = intValue;
        params.height = intValue2;
        // 17 is Gravity.CENTER, so the oversized view is centered and cropped equally on both
        // sides.
        params.gravity = 17;
        return params;
    }

    @Override // app.layout.LayoutStrategy
    public final Pair<Integer, Integer> size() {
        return new Pair<>(Integer.valueOf(this.width), Integer.valueOf(this.height));
    }
}
