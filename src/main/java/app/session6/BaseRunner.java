/*
 * An abstract TaskTrackingBase subtype for runners that report a name and accept start, stop,
 * refresh and release calls.
 */
package app.session6;

import pay.ui2.TaskTrackingBase;

public abstract class BaseRunner extends TaskTrackingBase {

    public abstract String getName();

    public abstract void start();

    public abstract void stop();

    public abstract void refresh();

    public abstract void release();

}
