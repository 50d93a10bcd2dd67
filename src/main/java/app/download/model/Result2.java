/*
 * Holds an immutable result made of an integer code, a message and an optional cause.
 */
package app.download.model;

public final class Result2 {

    public final int code;
    public final String message;
    public final Throwable cause;

    public Result2(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

}
