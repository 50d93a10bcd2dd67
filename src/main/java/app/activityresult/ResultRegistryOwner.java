/*
 * Supplies the ResultRegistry whose callbacks and pending results the lifecycle observer works on.
 */
package app.activityresult;

public interface ResultRegistryOwner {

    ResultRegistry getActivityResultRegistry();
}
