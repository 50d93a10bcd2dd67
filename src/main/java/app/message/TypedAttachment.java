/*
 * Fixes the type number at construction and requires each subclass to name its attachment.
 */
package app.message;

public abstract class TypedAttachment extends CustomAttachmentBase {
    public TypedAttachment(int type) {
        this.type = type;
    }

    public abstract String getAttachType();
}
