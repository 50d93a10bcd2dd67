/*
 * Callback with a single no-argument notification method, notifyDone().
 */
package app.media7;

public interface Callback2 {

    void notifyDone();
}
