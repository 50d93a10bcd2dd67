package app.game;

public final class TimedEasing implements SpringModel {
    public final Easing easing;
    public final long durationNanos;
    public final long delayNanos;
    public final int type;

    /**
     * The first argument is both the type and the duration in milliseconds, and the second is the
     * delay in milliseconds. Both are stored as nanoseconds, e.g. 300 ms becomes 300,000,000 ns.
     */
    public TimedEasing(int i, int i2, Easing easing) {
        this.type = i;
        this.easing = easing;
        this.durationNanos = ((long) i) * 1000000;
        this.delayNanos = ((long) i2) * 1000000;
    }

    @Override
    public final float getInitialVelocity(float f, float f2, float f3) {
        return getVelocity(f, getDurationNanos(f, f2, f3), f2, f3);
    }

    @Override
    public final float getPosition(float f, long j, float f2, float f3) {
        long j2 = j - this.delayNanos;
        if (j2 < 0) {
            j2 = 0;
        }
        if (j2 > this.durationNanos) {
            j2 = this.durationNanos;
        }
        // Type 0 means zero duration, so it jumps to the fully eased value instead of dividing by
        // a zero duration.
        float ease = this.easing.ease(this.type == 0 ? 1.0f : ((float) j2) / ((float) this.durationNanos));
        return ((1 - ease) * f) + (ease * f2);
    }

    @Override
    public final long getDurationNanos(float f, float f2, float f3) {
        return this.delayNanos + this.durationNanos;
    }

    @Override
    public final float getVelocity(float f, long j, float f2, float f3) {
        long j2 = j - this.delayNanos;
        if (j2 < 0) {
            j2 = 0;
        }
        if (j2 > this.durationNanos) {
            j2 = this.durationNanos;
        }
        // Before any time has elapsed, the caller's initial velocity f3 is returned.
        if (j2 == 0) {
            return f3;
        }
        // Position change over the last millisecond, times 1000, gives a per-second rate.
        return (getPosition(f, j2, f2, f3) - getPosition(f, j2 - 1000000, f2, f3)) * 1000.0f;
    }

    @Override
    public final Animation2 toAnimation(TwoWayConverter twoWayConverter) {
        return new ReferrerClientHolder<>(this);
    }
}
