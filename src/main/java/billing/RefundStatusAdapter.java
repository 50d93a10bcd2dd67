/*
 * Wire enum adapter that turns a refund-status integer into its RefundStatus constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class RefundStatusAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        RefundStatus.Companion.getClass();
        // Codes step by ten: 0 NONE, 10 REFUNDING, 20 SUCCESS, 30 FAIL; any other value gives
        // null.
        return i != 0 ? i != 10 ? i != 20 ? i != 30 ? null : RefundStatus.SPAY_REFUND_STATUS_FAIL : RefundStatus.SPAY_REFUND_STATUS_SUCCESS : RefundStatus.SPAY_REFUND_STATUS_REFUNDING : RefundStatus.SPAY_REFUND_STATUS_NONE;
    }

    public RefundStatusAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
