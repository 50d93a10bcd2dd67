/*
 * Progress callback covering start, fractional progress with ProgressInfo, and error.
 */
package offlinesync.callback;

public interface ProgressCallback {
    void onError(Throwable th);

    void onProgress(ProgressInfo progressInfo, float f);

    void onStart();
}
