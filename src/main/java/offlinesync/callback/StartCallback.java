/*
 * Callback pair marking the start and the end of some work.
 */
package offlinesync.callback;

public interface StartCallback {
    void onEnd();

    void onStart();
}
