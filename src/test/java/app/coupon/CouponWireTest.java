package app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import okio.ByteString;

import org.junit.Test;

/** Coupons arrive as protobuf messages: what the server writes reads back as the same coupon. */
public class CouponWireTest {

    @Test
    public void couponSurvivesTheWireAndKeepsUnknownFields() throws Exception {
        Coupon coupon = new Coupon("c-7", "name", "description", 3600, 1700000000, 1700003600,
                "item-2", "PH", "9.99", "PHP", "P", ByteString.EMPTY);
        byte[] bytes = Coupon.ADAPTER.encode(coupon);
        assertEquals(coupon, Coupon.ADAPTER.decode(bytes));

        // A field this build does not know (tag 15, a varint) rides along and is written back out.
        byte[] withUnknown = new okio.Buffer().write(bytes).writeByte(15 << 3).writeByte(5).readByteArray();
        Coupon read = Coupon.ADAPTER.decode(withUnknown);
        assertNotEquals(coupon, read);
        assertEquals(coupon, read.copy(ByteString.EMPTY));
        assertEquals(ByteString.of(withUnknown), ByteString.of(Coupon.ADAPTER.encode(read)));
    }
}
