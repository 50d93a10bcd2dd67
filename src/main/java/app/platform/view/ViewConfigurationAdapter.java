/*
 * Adapts an Android ViewConfiguration to the gesture configuration interface, passing through the
 * scaled slop and fling values and the static timeouts. The minimum touch target is a fixed 48 by
 * 48 packed into one long. The handwriting values fall back to fixed numbers below API 34, where
 * the platform getters are absent.
 */
package app.platform.view;

import android.os.Build;
import android.view.ViewConfiguration;

import androidx.compose.ui.geometry.OffsetKt;

public final class ViewConfigurationAdapter implements GestureConfiguration {
    public final ViewConfiguration viewConfiguration;

    public ViewConfigurationAdapter(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final float touchSlop() {
        return this.viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public final long minimumTouchTargetSize() {
        float size = 48;
        return OffsetKt.Offset(size, size);
    }

    @Override
    public final float maximumFlingVelocity() {
        return this.viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override
    public final long longPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final long doubleTapTimeout() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public final float handwritingSlop() {
        if (Build.VERSION.SDK_INT >= 34) {
            return this.viewConfiguration.getScaledHandwritingSlop();
        }
        return 2.0f;
    }

    @Override
    public final float handwritingGestureLineMargin() {
        if (Build.VERSION.SDK_INT >= 34) {
            return this.viewConfiguration.getScaledHandwritingGestureLineMargin();
        }
        return 16.0f;
    }
}
