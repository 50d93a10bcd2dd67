/*
 * Sizes a video view to fit entirely inside the container while keeping the video's aspect ratio,
 * leaving bars along one axis. The computed size goes into the given layout params and the fields
 * read by size().
 */
package app.layout;

import android.widget.FrameLayout;

import kotlin.Pair;

public final class AspectFitStrategy implements LayoutStrategy {

    public int height;
    public int width;

    @Override // app.layout.LayoutStrategy
    public final FrameLayout.LayoutParams applyLayout(int containerWidth, int containerHeight, int videoWidth, int videoHeight, FrameLayout.LayoutParams params) {
        float f = containerWidth;
        float f2 = containerHeight;
        float f3 = (float) videoWidth / videoHeight;
        // A container wider than the video keeps its height and gets width ratio*height, e.g.
        // 1000x500 with 1600x900 gives 888x500 after truncation; otherwise the width is kept and
        // height becomes width/ratio.
        Pair pair2 = f / f2 > f3 ? new Pair(Integer.valueOf((int) (f3 * f2)), Integer.valueOf(containerHeight)) : new Pair(Integer.valueOf(containerWidth), Integer.valueOf((int) (f / f3)));
        int intValue = ((Number) pair2.getFirst()).intValue();
        int intValue2 = ((Number) pair2.getSecond()).intValue();
        // Skipped only when both sides are zero or negative, e.g. a 0x0 container, so params and
        // the stored size stay as they were.
        if (intValue <= 0 && intValue2 <= 0) {
            return params;
        }
        this.width = intValue;
        this.height = intValue2;
        params.width = intValue;
        params.height = intValue2;
        params.gravity = 17;
        return params;
    }

    @Override // app.layout.LayoutStrategy
    public final Pair<Integer, Integer> size() {
        return new Pair<>(Integer.valueOf(this.width), Integer.valueOf(this.height));
    }
}
