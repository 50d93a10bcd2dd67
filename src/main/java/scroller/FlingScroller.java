/*
 * Computes vertical scroll animations. startScroll sets up a fixed-distance, fixed-duration
 * scroll. fling turns a starting velocity into a duration and a clamped end position using a
 * spline deceleration model. Both methods record the start time from AnimationUtils, clear
 * finished, and leave their results in public fields for a caller to step through. The static
 * block builds a 101-sample position table. splineDistance normalizes a separate curve so that it
 * equals 1 at t = 1. fling reads currentVelocity and startTime left by an unfinished earlier
 * animation, so its result depends on what ran before it.
 */
package scroller;

import app.camera.UnitConverter;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class FlingScroller {
    public final Interpolator interpolator;
    public int mode;
    public int startX;
    public int startY;
    public int finalX;
    public int finalY;
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;
    public long startTime;
    public int duration;
    public float durationReciprocal;
    public float totalDistance;
    public float currentDistance;
    public final boolean useFlywheel;
    public int velocityX;
    public int velocityY;
    public float currentVelocity;
    public final float deceleration;
    /**
     * True until startScroll or fling runs; both set it to false, and neither sets it back.
     */
    public boolean finished = true;

    public static final float SPLINE_TIME_SCALE = 8.0F;
    public static float splineNormalizer = 1.0F;

    public FlingScroller(Context context, DecelerateInterpolator interpolator) {
        this.interpolator = interpolator;
        // Example: at density 2, ppi is 320, so with a scroll friction of 0.015 the deceleration
        // is about 320 × 386.09 × 0.015 ≈ 1853.
        float ppi = context.getResources().getDisplayMetrics().density * 160.0F;
        // 386.0878 is the earth's gravity in inches per second squared
        this.deceleration = ppi * 386.0878F * ViewConfiguration.getScrollFriction();
        this.useFlywheel = true;
    }

    /**
     * Moves along Y only, from 0 to distance. durationReciprocal turns elapsed time into a 0 to 1
     * fraction; a duration of 0 makes it infinite.
     */
    public final void startScroll(int distance, int durationInMs) {
        this.mode = 0;
        this.finished = false;
        this.duration = durationInMs;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.startY = 0;
        this.finalX = 0;
        this.finalY = distance;
        this.currentDistance = 0;
        this.totalDistance = (float) distance;
        this.durationReciprocal = 1.0F / (float) this.duration;
    }

    public final void fling(int startY, int velocityY) {
        int velocityX = 0;

        // While an earlier animation is still unfinished, its speed minus a deceleration term for
        // the elapsed time is split along its direction. That share is added only if both axes
        // keep their sign. When the earlier move covered no distance, magnitude is 0, the ratios
        // become NaN, the sign test fails, and nothing carries over.
        if (useFlywheel && !finished) {
            float currentVelocity = this.currentVelocity;
            int elapsed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
            float delta = deceleration * elapsed / 2000.0f;
            float energy = currentVelocity - delta;
            float distX = finalX - startX;
            float distY = finalY - this.startY;
            float magnitude = (float) Math.sqrt(distX * distX + distY * distY);
            float ratioX = distX / magnitude;
            float ratioY = distY / magnitude;
            float updatedVelocityX = ratioX * energy;
            float updatedVelocityY = ratioY * energy;

            if (Math.signum((float) velocityX) == Math.signum(updatedVelocityX) &&
                    Math.signum((float) velocityY) == Math.signum(updatedVelocityY)) {
                velocityX = (int) (velocityX + updatedVelocityX);
                velocityY = (int) ((float) velocityY + updatedVelocityY);
            }
        }

        this.mode = 1;
        this.finished = false;
        float speed = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        this.currentVelocity = speed;

// 2. 根据初速度和曲线反推滑动时长（毫秒）
        this.duration = (int) (1000.0 * Math.exp(Math.log(INFLEXION * speed / START_TENSION) / (DECELERATION_RATE - 1.0)));
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.startY = startY;

        // 3. 归一化方向向量（避免除0）
        float dx = (speed != 0) ? (velocityX / speed) : 1.0F;
        float dy = (speed != 0) ? (velocityY / speed) : 1.0F;

// 4. 根据减速曲线估算滑动总距离（S 曲线）
        int distance = (int) (START_TENSION * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * Math.log(INFLEXION * speed / START_TENSION)));

// 5. 限制滑动边界（不越界）
        this.minX = 0;
        this.maxX = 0;
        this.minY = 0;
        this.maxY = Integer.MAX_VALUE;

// 6. 最终目标坐标
        this.finalX = (int) Math.max(minX, Math.min(maxX, Math.round(distance * dx)));
        this.finalY = (int) Math.max(minY, Math.min(maxY, Math.round(distance * dy) + startY));

    }


    /**
     * Curve constants for fling: START_TENSION and INFLEXION scale the speed, and
     * DECELERATION_RATE, ln 0.75 / ln 0.9 ≈ 2.73, is the exponent used for duration and distance.
     */
    public static final float START_TENSION;
    public static final float INFLEXION;

    public static final float DECELERATION_RATE;

    public static final float TAIL_WEIGHT;
    public static final float[] SPLINE_POSITION;

    static {
        START_TENSION = 800.0F;
        INFLEXION = 0.4F;
        TAIL_WEIGHT = 1.0F - INFLEXION;
        DECELERATION_RATE = (float) (Math.log(0.75D) / Math.log(0.9D));
        int NB_SAMPLES = 100;
        SPLINE_POSITION = new float[NB_SAMPLES + 1];
        float xMin = 0.0F;
        for (int i = 0; i <= NB_SAMPLES; i++) {
            float t = (float) i / (float) NB_SAMPLES;
            float xMax = 1.0F;
            while (true) {
                float x2 = xMin + (xMax - xMin) / 2.0F;
                float oneMinusX = 1.0F - x2;
                float coef = 3.0F * x2 * oneMinusX;
                float cube = x2 * x2 * x2;
                float tx = (TAIL_WEIGHT * x2 + oneMinusX * INFLEXION) * coef + cube;
                if ((double) Math.abs(tx - t) < 1.0E-5D) {
                    SPLINE_POSITION[i] = coef + cube;
                    break;
                }
                if (tx > t) {
                    xMax = x2;
                } else {
                    xMin = x2;
                }
            }
        }
        // Bisection only lands within the tolerance, so the final entry is set to exactly 1.
        SPLINE_POSITION[NB_SAMPLES] = 1.0F;
        // This runs while splineNormalizer still holds 1.0, so from then on splineDistance(1)
        // returns 1.
        splineNormalizer = 1.0F / splineDistance(1.0F);
    }


    /**
     * Maps t to x = 8t. Below x = 1 the result is x - (1 - e^-x); for example, t = 0.1 gives 0.8 -
     * 0.551 = 0.249 before normalizing. From x = 1 onward, e^(1 - x) and two fixed constants are
     * passed to UnitConverter.scaleAndOffset.
     */
    public static float splineDistance(float t) {
        float x = t * SPLINE_TIME_SCALE;
        float d;
        if (x < 1.0F) {
            d = x - (1.0F - (float) Math.exp(-x));
        } else {
            d = UnitConverter.scaleAndOffset(1.0F, (float) Math.exp(1.0F - x),
                    0.63212055F,
                    0.36787945F);
        }
        return d * splineNormalizer;
    }


}
