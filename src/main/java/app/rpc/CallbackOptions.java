package app.rpc;

/** Hears why a push of a subscription (RequestClient.registerCallback) could not be handed on. */
public interface CallbackOptions {
    void onError(String message);
}
