/*
 * Callback with two outcomes, done or error, neither carrying data.
 */
package offlinesync.callback;

public interface DoneCallback {
    void onDone();

    void onError();
}
