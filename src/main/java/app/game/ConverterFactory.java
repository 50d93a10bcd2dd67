/*
 * Produces the ListBinding spec that AnimationState uses for its calculations.
 */
package app.game;

public interface ConverterFactory<T> {
    ListBinding createConverter();
}
