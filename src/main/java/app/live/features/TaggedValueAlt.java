/*
 * Another final subclass of app.ui5.TaggedValue forwarding its int and object to super.
 */
package app.live.features;

public final class TaggedValueAlt extends app.ui5.TaggedValue {
    public TaggedValueAlt(int i, Object obj) {
        super(i, obj);
    }
}
