/*
 * Pairs a remote user source, stored as the request, with the numeric value of the user-action RPC
 * reason, which is fixed at construction.
 */
package app.briraren;

import com.syradex.lib.scommon.RPCReason;

import userfeed.UserRequest;
import userfeed.RemoteUserSource;

public final class RpcRequest {

    public final int reason;
    public final UserRequest request;


    public RpcRequest(RemoteUserSource remoteSource) {
        this.request = remoteSource;
        this.reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }
}
