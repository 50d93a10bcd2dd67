/*
 * Declares a one-method interface whose implementers supply an onDestroy callback.
 */
package app.host;

public interface Destroyable {

    void onDestroy();

}
