/*
 * Captures an error code, message and cause at construction. When run, it passes all three to the
 * logger held by the given ImageSession.Callbacks, on whichever thread executes the task.
 */
package app.callbacks4;

public final class ErrorDispatchTask implements Runnable {
    public final int code;
    public final Throwable cause;
    public final ImageSession.Callbacks host;
    public final String message;

    public ErrorDispatchTask(ImageSession.Callbacks callbacks, int code, String message, Throwable cause) {
        this.host = callbacks;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.host.logger.error(this.code, this.message, this.cause);
    }
}
