/*
 * Callback that ends in either a finish or an error, without details.
 */
package offlinesync.callback;

public interface FinishCallback {
    void onError();

    void onFinish();
}
