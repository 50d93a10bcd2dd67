package app.ui5;

/**
 * An int tag paired with any value. Both fields are final, and value may be null.
 */
public class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
