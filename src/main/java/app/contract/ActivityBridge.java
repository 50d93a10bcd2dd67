/*
 * Contract for attaching to an Activity, starting, detaching and reporting activity.
 */
package app.contract;

import android.app.Activity;

public interface ActivityBridge {

    boolean isActive();

    void attach(Activity activity);

    void start();
    void detach();
}
