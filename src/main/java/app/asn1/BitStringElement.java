/*
 * Element tagged Animation2.BITSTRING; the one content array is held in bytes and in
 * Element.content.
 */
package app.asn1;

public final class BitStringElement extends Element {
    public final byte[] bytes;

    public BitStringElement(byte[] bytes) {
        super(Animation2.BITSTRING, bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getContent() {
        return this.bytes;
    }
}
