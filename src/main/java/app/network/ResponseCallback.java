package app.network;

/**
 * Two outcomes: onSuccess receives the parsed response; onError receives the exception.
 */
public interface ResponseCallback<T> {

    void onSuccess(T response);

    void onError(Exception e);

}
