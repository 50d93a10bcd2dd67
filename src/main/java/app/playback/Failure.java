/*
 * Failed Result2 variant holding the thrown error; getValue yields null for it.
 */
package app.playback;

public final class Failure<T> extends Result2<T> {
    public final Throwable error;

    public Failure(Throwable exception) {
        this.error = exception;
    }
}
