/*
 * Stand-in for com.netease.nimlib.network.d, the IM SDK's shrunk callback interface that receives
 * the outcome of a network check; the SDK's own copy in the tree does not hold it. Only the member
 * that the project's listeners implement.
 */
package com.netease.nimlib.network;

public interface d {
    /** Called with true when the network check succeeded. */
    void onNetworkCheckResult(boolean available);
}
