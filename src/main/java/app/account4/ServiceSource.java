/*
 * Package-private supplier that returns an RpcService.
 */
package app.account4;

interface ServiceSource {
    RpcService service();
}
