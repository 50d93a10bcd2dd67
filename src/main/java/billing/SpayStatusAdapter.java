/*
 * Wire enum adapter that turns a payment-status integer into its SpayStatus constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class SpayStatusAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        SpayStatus.Companion.getClass();
        // Codes step by ten: 0 NONE, 10 UNPAID, 20 PAID, 30 FAIL, 40 CANCEL; any other value gives
        // null.
        return i != 0 ? i != 10 ? i != 20 ? i != 30 ? i != 40 ? null : SpayStatus.SPAY_STATUS_CANCEL : SpayStatus.SPAY_STATUS_FAIL : SpayStatus.SPAY_STATUS_PAID : SpayStatus.SPAY_STATUS_UNPAID : SpayStatus.SPAY_STATUS_NONE;
    }

    public SpayStatusAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
