/*
 * Declares a callback that receives an integer progress value and a completion flag.
 */
package app.download2;

public interface ProgressListener {

    void onProgress(final int progress, final boolean complete);

}
