/*
 * Lifecycle contract for presenters: adds create, start, resume, pause, stop, refresh and destroy
 * callbacks on top of Destroyable.
 */
package app.presenter;

import app.host.Destroyable;

public interface PresenterView extends Destroyable {
    public String onCreate();

    public void onDestroy2();

    public void onPause();

    public void onRefresh();

    public void onResume();

    public void onStart();

    public void onStop();
}
