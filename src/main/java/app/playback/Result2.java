/*
 * Base result type whose getValue returns the payload only for Success and null for any other
 * subclass.
 */
package app.playback;

public abstract class Result2<T> {
    public final T getValue() {
        if (this instanceof Success) {
            return ((Success<T>)this).value;
        }
        return null;
    }
}
