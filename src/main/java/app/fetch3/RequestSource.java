package app.fetch3;

/**
 * buildResult casts this to ActionState, so any other implementation fails there with
 * ClassCastException.
 */
public interface RequestSource {
}
