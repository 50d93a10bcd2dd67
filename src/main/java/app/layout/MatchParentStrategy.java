/*
 * Fills the container whatever the video's shape and records the container's dimensions for
 * size().
 */
package app.layout;

import android.widget.FrameLayout;

import kotlin.Pair;

public final class MatchParentStrategy implements LayoutStrategy {

    public int height;
    public int width;

    @Override // app.layout.LayoutStrategy
    public final FrameLayout.LayoutParams applyLayout(int width, int height, int videoWidth, int videoHeight, FrameLayout.LayoutParams params) {
        // -1 is MATCH_PARENT. Gravity keeps whatever the caller set, and the video dimensions are
        // ignored.
        params.width = -1;
        params.height = -1;
        this.width = width;
        this.height = height;
        return params;
    }

    @Override // app.layout.LayoutStrategy
    public final Pair<Integer, Integer> size() {
        return new Pair<>(Integer.valueOf(this.width), Integer.valueOf(this.height));
    }
}
