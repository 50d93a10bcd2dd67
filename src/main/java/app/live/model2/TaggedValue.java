/*
 * Subclass that passes its int and Object to app.ui5.TaggedValue and adds nothing of its own.
 */
package app.live.model2;

public final class TaggedValue extends app.ui5.TaggedValue {
    public TaggedValue(int i, Object obj) {
        super(i, obj);
    }
}
