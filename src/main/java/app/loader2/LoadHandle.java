package app.loader2;

/**
 * Passed to AsyncLoader.start; onComplete casts it to Engine before initializing.
 */
public interface LoadHandle {
    // Marker interface
}
