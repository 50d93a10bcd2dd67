/*
 * Element tagged Animation2.INTEGER; KeyManager turns such content into two's-complement
 * BigInteger values.
 */
package app.asn1;

public final class IntegerElement extends Element {
    public final byte[] bytes;

    public IntegerElement(byte[] bytes) {
        super(Animation2.INTEGER, bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getContent() {
        return this.bytes;
    }
}
