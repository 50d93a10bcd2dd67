/*
 * Element tagged Animation2.OBJECT, keeping its content array both in bytes and in
 * Element.content.
 */
package app.asn1;

public final class ObjectIdentifierElement extends Element {
    public final byte[] bytes;

    public ObjectIdentifierElement(byte[] bytes) {
        super(Animation2.OBJECT, bytes);
        this.bytes = bytes;
    }

    @Override
    public final byte[] getContent() {
        return this.bytes;
    }
}
