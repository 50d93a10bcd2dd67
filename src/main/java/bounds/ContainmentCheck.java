package bounds;

import android.graphics.RectF;

/** Decides whether one rectangle lies wholly inside another. */
public interface ContainmentCheck {
    boolean isInside(RectF inner, RectF outer);
}
