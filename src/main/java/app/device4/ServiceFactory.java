/*
 * Package-private contract for creating a LocalRpcService through createService.
 */
package app.device4;

interface ServiceFactory {
    LocalRpcService createService();
}
