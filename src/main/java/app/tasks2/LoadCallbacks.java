/*
 * Callback contract with three hooks for a load: its beginning, its end and its failure.
 */
package app.tasks2;

public interface LoadCallbacks {
    void onBegin();

    void onEnd();

    void onFailure();
}
