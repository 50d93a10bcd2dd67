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

    /** The tag, as the subscribers that read it as type or code see it. */
    public final int getType() {
        return tag;
    }

    public int getCode() {
        return tag;
    }

    /** The tag, as the subscribers that read it as what see it. */
    public final int getWhat() {
        return tag;
    }

    /** The value, as the subscribers that read it as data see it. */
    public final Object getData() {
        return value;
    }

    /** The value, as the subscribers that read it as payload see it. */
    public final Object getPayload() {
        return value;
    }
}
