/*
 * Pairs a RemoteDataSource, held as a StreamingService, with the integer value of
 * RPCReason.RPC_REASON_USER_ACTION fixed at construction.
 */
package app.coupon4;

import com.syradex.lib.scommon.RPCReason;

import app.coupon.RemoteDataSource;
import app.coupon.StreamingService;

public final class ReasonedResult {

    public final StreamingService value;
    public final int reason;

    public ReasonedResult(RemoteDataSource value) {
        this.value = value;
        this.reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }
}
