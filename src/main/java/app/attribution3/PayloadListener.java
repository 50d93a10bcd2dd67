/*
 * Callback through which PayloadQueue forwards each ChangeType event it receives.
 */
package app.attribution3;

import app.queue.ChangeType;

public interface PayloadListener {
    void onEvent(ChangeType type);
}
