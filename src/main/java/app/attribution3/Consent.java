package app.attribution3;

/**
 * Marker for consent state, implemented by {@link ConsentState}.
 */
public interface Consent {
}
