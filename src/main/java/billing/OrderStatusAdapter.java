/*
 * Wire enum adapter that turns an order-status integer into its OrderStatus constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class OrderStatusAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        OrderStatus.Companion.getClass();
        // Codes step by ten: 0 NONE, 10 PENDING, 20 PAID, 30 CANCELLED, 40 REFUNDED; any other
        // value, such as 25, gives null.
        return i != 0 ? i != 10 ? i != 20 ? i != 30 ? i != 40 ? null : OrderStatus.ORDER_STATUS_REFUNDED : OrderStatus.ORDER_STATUS_CANCELLED : OrderStatus.ORDER_STATUS_PAID : OrderStatus.ORDER_STATUS_PENDING : OrderStatus.ORDER_STATUS_NONE;
    }

    public OrderStatusAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
