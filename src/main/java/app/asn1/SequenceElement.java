/*
 * Element tagged Animation2.SEQUENCE holding child elements; its base content is null, so
 * getContent returns null.
 */
package app.asn1;

import java.util.ArrayList;
import java.util.List;

public final class SequenceElement extends Element {
    public final List<Element> elements;

    public SequenceElement(ArrayList elements) {
        super(Animation2.SEQUENCE, null);
        this.elements = elements;
    }
}
