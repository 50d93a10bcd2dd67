/*
 * Three-way outcome callback: success, error or cancel, none carrying data.
 */
package offlinesync.callback;

public interface ResultCallback {
    void onCancel();

    void onError();

    void onSuccess();
}
