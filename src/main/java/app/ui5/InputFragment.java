/*
 * Lifecycle callbacks for a helper; only onDestroy receives the owner.
 */
package app.ui5;

public interface InputFragment {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(androidx.lifecycle.LifecycleOwner owner);
}
