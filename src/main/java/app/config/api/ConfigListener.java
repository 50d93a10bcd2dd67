/*
 * Callback contract for the start, success and error phases of a configuration load.
 */
package app.config.api;

public interface ConfigListener{
    void onStart();
    void onSuccess();
    void onError();

}
