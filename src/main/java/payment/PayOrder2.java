/*
 * Mutable holder of four order strings, whose constructor takes a bit mask that swaps chosen
 * arguments for new empty strings.
 */
package payment;

public final class PayOrder2 {

    public String orderId;
    public String productId;
    public String receipt;
    public String note;

    /**
     * Bits 1, 2 and 4 replace orderId, productId and receipt; note has no parameter and stays null
     * unless bit 8 is set. For example, mask 0b0101 empties orderId and receipt and keeps
     * productId.
     */
    public PayOrder2(String orderId, String productId, String receipt, int mask) {
        if ((mask & 1) != 0) {
            orderId = new String(new char[0]);
        }
        if ((mask & 2) != 0) {
            productId = new String(new char[0]);
        }
        if ((mask & 4) != 0) {
            receipt = new String(new char[0]);
        }
        String noteVal = null;
        if ((mask & 8) != 0) {
            noteVal = new String(new char[0]);
        }
        this.orderId = orderId;
        this.productId = productId;
        this.receipt = receipt;
        this.note = noteVal;
    }

}
