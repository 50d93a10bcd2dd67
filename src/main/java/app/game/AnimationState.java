/*
 * Precomputes a fixed-length animation in the constructor. The start value becomes a vector, and
 * the spec from the factory supplies the target value, the duration and an end vector whose
 * components are clamped to the spec's velocity bound. Queries by play time ask the spec for
 * in-between results from the initial vector and the stored vector. Once
 * AnimationUtils2.isFinished reports the time as finished, they return the precomputed end vector
 * or target value instead.
 */
package app.game;

import app.analytics3.CommonUtils;
import app.math.IntClamp;

public final class AnimationState<T, V extends CallRole> implements Animation2<T, V> {
    public final long durationNanos;
    public final V endVector;
    public final T initialValue;
    public final V initialVector;
    public final LiveRoomLoader<V> spec;
    public final T targetValue;
    public final V targetVector;
    public final TwoWayConverter<T, V> typeConverter;

    public AnimationState(ConverterFactory<T> converterFactory, TwoWayConverter<T, V> converter, T value, V initialVelocityVector) {
        ListBinding listBinding = converterFactory.createConverter();
        this.spec = listBinding;
        this.typeConverter = converter;
        this.initialValue = value;
        this.initialVector = (V) converter.getConverter().invoke(value);
        this.targetVector = (V) CommonUtils.copyList(initialVelocityVector);
        // The spec's target vector, computed from the initial vector and the passed vector, is
        // turned back into a value with the inverse converter.
        this.targetValue = (T) converter.getInverseConverter().invoke(((ListBinding) this.spec).computeTargetVector(this.initialVector, initialVelocityVector));
        this.durationNanos = ((ListBinding) this.spec).computeDurationNanos(this.initialVector, initialVelocityVector);
        // The end vector is the spec's result at exactly durationNanos, so a finished query
        // returns what the spec would give at the last instant.
        this.endVector = (V) CommonUtils.copyList(((ListBinding) this.spec).getValueFromNanos(this.durationNanos, this.initialVector, initialVelocityVector));
        int dimension = this.endVector.getDimension();
        // Limits every component of the end vector to the range from minus to plus the spec's
        // velocity bound, writing each back in place.
        for (int i = 0; i < dimension; i++) {
            this.endVector.setValueAt(IntClamp.clamp(this.endVector.getValueAt(i), -this.spec.getVelocityBound(), this.spec.getVelocityBound()), i);
        }
    }

    @Override // app.game.Animation2
    public final V getVectorAt(long playTimeNanos) {
        if (AnimationUtils2.isFinished(this, playTimeNanos)) {
            return this.endVector;
        }
        V initialVector2 = this.initialVector;
        V targetVector2 = this.targetVector;
        return this.spec.getValueFromNanos(playTimeNanos, initialVector2, targetVector2);
    }

    @Override // app.game.Animation2
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override // app.game.Animation2
    public final T getTargetValue() {
        return this.targetValue;
    }

    @Override // app.game.Animation2
    public final TwoWayConverter<T, V> getTypeConverter() {
        return this.typeConverter;
    }

    @Override // app.game.Animation2
    public final T getValueAt(long playTimeNanos) {
        if (AnimationUtils2.isFinished(this, playTimeNanos)) {
            return this.targetValue;
        }
        return (T) this.typeConverter.getInverseConverter().invoke(this.spec.getVelocityFromNanos(playTimeNanos, this.initialVector, this.targetVector));
    }

    @Override // app.game.Animation2
    public final boolean isFinishedAt(long playTimeNanos) {
        return AnimationUtils2.isFinished(this, playTimeNanos);
    }

    @Override // app.game.Animation2
    public final boolean isInfinite() {
        // Always false, because the duration is a finite number fixed in the constructor.
        return false;
    }
}
