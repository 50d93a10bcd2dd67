/*
 * Plain Element subclass taking any Animation2 tag with its content unchanged.
 */
package app.asn1;

public final class GenericElement extends Element {
    public GenericElement(Animation2 animation, byte[] content) {
        super(animation, content);
    }
}
