/*
 * Base parsed element: an Animation2 tag plus content bytes, returned by getContent as stored.
 */
package app.asn1;

public class Element {
    public final Animation2 animation;
    public final byte[] content;

    public Element(Animation2 animation, byte[] content) {
        this.animation = animation;
        this.content = content;
    }

    public byte[] getContent() {
        return this.content;
    }
}
