/*
 * Callback that receives one result value of type O each time it is called.
 */
package app.activityresult;

public interface ResultCallback<O> {

    void onResult(O item);
}
