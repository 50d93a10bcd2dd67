/*
 * Outcome callback whose error carries a message string and whose success carries nothing.
 */
package offlinesync.callback;

public interface SyncCallback {
    void onError(String str);

    void onSuccess();
}
