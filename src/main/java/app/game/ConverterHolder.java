/*
 * Wraps the stored interpolator in a new ListBinding each time createConverter is called, so
 * callers never share a binding.
 */
package app.game;

import app.util.Vector2;

public final class ConverterHolder<T> implements ConverterFactory<T> {
    public final ValueInterpolator converterSpec;

    public ConverterHolder(Vector2 vector2) {
        this.converterSpec = vector2;
    }

    @Override
    public final ListBinding createConverter() {
        return new ListBinding<>(this.converterSpec);
    }
}
