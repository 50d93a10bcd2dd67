/*
 * Contract for a closeable source that publishes events through a shared flow.
 */
package app.attach;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventSource {
    SharedFlow observeEvents();

    void close();
}
