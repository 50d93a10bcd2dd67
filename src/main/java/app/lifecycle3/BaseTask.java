/*
 * An abstract TaskTrackingBase subtype whose work runs through a single execute method.
 */
package app.lifecycle3;

import pay.ui2.TaskTrackingBase;

public abstract class BaseTask extends TaskTrackingBase {

    public abstract void execute();

}
