package app.sync4;

import app.net3.ServiceEndpoint;

/**
 * Receives each message that a connection delivers, with the endpoint it came from.
 */
public interface ResultCallback {
    void onResult(ServiceEndpoint endpoint, byte[] data);
}
