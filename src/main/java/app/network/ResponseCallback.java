package app.network;

/**
 * Two outcomes: onSuccess receives the response as Object; onError receives the exception.
 */
public interface ResponseCallback<T> {

    void onSuccess(Object response);

    void onError(Exception e);

}
