/*
 * Receives an EventChannelHolder to deliver for a given ServiceEndpoint.
 */
package app.net3;

public interface ResponseSink {
    void deliver(ServiceEndpoint serviceEndpoint, EventChannelHolder eventChannelHolder);
}
