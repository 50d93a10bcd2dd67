/*
 * Callback taking a ServiceEndpoint and an RpcPayload through onEvent.
 */
package app.net3;

public interface EventListener2 {
    void onEvent(ServiceEndpoint serviceEndpoint, RpcPayload rpcPayload);
}
