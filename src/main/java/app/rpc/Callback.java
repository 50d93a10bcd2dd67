package app.rpc;

import app.net3.RpcPayload;

/** Receives each push that arrives on a url that RequestClient.registerCallback subscribed to. */
public interface Callback {
    void onPush(RpcPayload payload);
}
