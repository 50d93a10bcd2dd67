/*
 * Callback contract invoked with no arguments when configuration changes.
 */
package app.config.api;

public interface ChangeListener{
    void onChanged();
}
