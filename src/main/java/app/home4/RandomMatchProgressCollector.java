/*
 * Flow collector that takes each emitted value as a Number, converts it to an int, and passes it
 * to RandomMatchView.setCount for the host's randomMatchView, skipping values while that view is
 * null.
 */
package app.home4;

import com.syradex.lite.vibe.app.internal.widget.RandomMatchView;

import kotlinx.coroutines.flow.FlowCollector;

public final class RandomMatchProgressCollector<T> implements FlowCollector {
    public final PhotoWallFragment2 host;

    public RandomMatchProgressCollector(PhotoWallFragment2 host) {
        this.host = host;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // A value that is not a Number throws ClassCastException here, and a null value throws
        // NullPointerException.
        int count = ((Number) value).intValue();
        RandomMatchView randomMatchView = this.host.randomMatchView;
        if (randomMatchView != null) {
            RandomMatchView.setCount(randomMatchView, count);
        }
        return kotlin.Unit.INSTANCE;
    }
}
