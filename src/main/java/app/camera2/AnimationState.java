package app.camera2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Pulses a call-entry icon now and then while its screen is resumed. A repeating 0..100 ticker
 * follows the rule of ButtonAnimListener's mode 0 (which needs the picture library's CaptureButton
 * for its other mode, so it is not used here): a value of 0 or 1 arms it, and the first value past
 * 30 starts the pulse once per round. Its owner either registers it with a lifecycle or calls the
 * no-argument hooks itself.
 */
public final class AnimationState implements DefaultLifecycleObserver {

    private static final long ROUND_MS = 3000L;
    private static final long PULSE_MS = 300L;
    private static final float PULSE_SCALE = 1.2f;

    public final View target;
    /** Set by the ticker at the start of a round, cleared when the pulse has been started. */
    public boolean ready;
    /** The pulse: the icon grows and shrinks back once. */
    public final Lazy<AnimatorSet> animatorHolder;
    private ValueAnimator ticker;

    public AnimationState(View target) {
        this.target = target;
        this.animatorHolder = LazyKt.lazy(() -> {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, PULSE_SCALE, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, PULSE_SCALE, 1f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleX, scaleY);
            set.setDuration(PULSE_MS);
            return set;
        });
    }

    /** Builds the ticker; it runs from onResume. */
    public void onCreate() {
        if (ticker != null) {
            return;
        }
        ticker = ValueAnimator.ofInt(0, 100);
        ticker.setDuration(ROUND_MS);
        ticker.setRepeatCount(ValueAnimator.INFINITE);
        ticker.addUpdateListener(animator -> onTick((Integer) animator.getAnimatedValue()));
    }

    private void onTick(int value) {
        if (value == 0 || value == 1) {
            ready = true;
        }
        if (value > 30 && ready) {
            animatorHolder.getValue().start();
            ready = false;
        }
    }

    public void onResume() {
        if (ticker == null) {
            onCreate();
        }
        if (ticker.isPaused()) {
            ticker.resume();
        } else if (!ticker.isStarted()) {
            ticker.start();
        }
    }

    public void onPause() {
        if (ticker != null) {
            ticker.pause();
        }
    }

    /** Stops the ticker and any running pulse and puts the icon back to its size. */
    public void onDestroy() {
        if (ticker != null) {
            ticker.cancel();
            ticker = null;
        }
        if (animatorHolder.isInitialized()) {
            animatorHolder.getValue().cancel();
        }
        ready = false;
        target.setScaleX(1f);
        target.setScaleY(1f);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }
}
