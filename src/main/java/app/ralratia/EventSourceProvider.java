/*
 * Package-private factory that returns an EventFlowSource from createSource.
 */
package app.ralratia;

interface EventSourceProvider {
    EventFlowSource createSource();
}
