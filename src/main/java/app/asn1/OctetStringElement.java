/*
 * Element tagged Animation2.OCTETSTRING; getContent returns the same array passed to the
 * constructor.
 */
package app.asn1;

public final class OctetStringElement extends Element {
    public final byte[] bytes;

    public OctetStringElement(byte[] bytes) {
        super(Animation2.OCTETSTRING, bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getContent() {
        return this.bytes;
    }
}
