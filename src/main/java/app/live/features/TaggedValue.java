/*
 * Final subclass of app.ui5.TaggedValue passing its int and object to super.
 */
package app.live.features;

public final class TaggedValue extends app.ui5.TaggedValue {
    public TaggedValue(int i, Object obj) {
        super(i, obj);
    }
}
