package app.util;

import app.game.ValueInterpolator;

/** A per-component float spec that a ConverterHolder builds its converters over. */
public interface Vector2 extends ValueInterpolator {
}
