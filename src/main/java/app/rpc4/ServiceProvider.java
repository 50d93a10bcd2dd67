/*
 * Package-private contract that exposes a single RemoteService through getService.
 */
package app.rpc4;

interface ServiceProvider {
    RemoteService getService();
}
