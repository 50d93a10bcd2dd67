/*
 * Wire enum adapter that turns a payment-type integer into its PaymentType constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class PaymentTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        PaymentType.Companion.getClass();
        // 0 gives NONE, 1 APPLE, 2 GOOGLE, and OTHER sits at 100 rather than 3; values 3 to 99
        // give null.
        return i != 0 ? i != 1 ? i != 2 ? i != 100 ? null : PaymentType.PAYMENT_TYPE_OTHER : PaymentType.PAYMENT_TYPE_GOOGLE : PaymentType.PAYMENT_TYPE_APPLE : PaymentType.PAYMENT_TYPE_NONE;
    }

    public PaymentTypeAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
