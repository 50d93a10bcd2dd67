/*
 * Presenter-side contract with one teardown callback, onDestroy.
 */
package app.base;

public interface LifecycleObserver<T> {
    void onDestroy();
}
