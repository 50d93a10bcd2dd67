/*
 * Passes each result callback on to the response handler that a NetworkTransport holds at that
 * moment.
 */
package app.call;

import app.model2.DataHandler;

import app.net3.ServiceEndpoint;

import app.sync4.ResultCallback;

public final class ProxyListener implements ResultCallback {
    public final NetworkTransport sink;

    public ProxyListener(NetworkTransport networkTransportImpl) {
        this.sink = networkTransportImpl;
    }

    @Override
    public final void onResult(ServiceEndpoint resource, byte[] data) {
        // The field is read on every call, so a handler set later is picked up, and with none set
        // the data is dropped.
        DataHandler handler = this.sink.responseHandler;
        if (handler != null) {
            handler.handle(resource, data);
        }
    }
}
