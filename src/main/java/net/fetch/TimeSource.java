package net.fetch;

/**
 * A request outcome that tells how long it took (FetchResult: the request duration in milliseconds)
 * and when it started (wall-clock milliseconds).
 */
public interface TimeSource {
    long getTimestamp();

    long getElapsed();
}
