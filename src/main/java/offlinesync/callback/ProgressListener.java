/*
 * Receives a progress fraction and a result of one int and two strings.
 */
package offlinesync.callback;

public interface ProgressListener {
    void onProgress(float f);

    void onResult(int i, String str, String str2);
}
