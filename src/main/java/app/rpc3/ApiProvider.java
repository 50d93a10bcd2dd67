/*
 * Package-private contract for anything that can supply an RpcApi instance.
 */
package app.rpc3;

interface ApiProvider {
    RpcApi provideApi();
}
