/*
 * Contract for sizing a video view inside a container, with size() reporting the dimensions the
 * strategy last recorded.
 */
package app.layout;

import android.widget.FrameLayout;

import kotlin.Pair;

public interface LayoutStrategy {

    FrameLayout.LayoutParams applyLayout(int containerWidth, int containerHeight, int videoWidth, int videoHeight, FrameLayout.LayoutParams params);

    Pair<Integer, Integer> size();
}
