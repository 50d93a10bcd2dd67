/*
 * Supplies the RemoteApi instance used for the guide remote calls.
 */
package app.remote4;

public interface ServiceProvider {
    RemoteApi getApi();
}
