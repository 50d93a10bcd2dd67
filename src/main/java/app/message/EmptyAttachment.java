/*
 * Attachment that carries only its type number: it decodes nothing and encodes an empty map, so
 * toJson still writes a data entry.
 */
package app.message;

import json.ParamMap;

public final class EmptyAttachment extends TypedAttachment {
    @Override
    public final String getAttachType() {
        return "";
    }

    @Override
    public final void decodeFields(ParamMap map) {
    }

    @Override
    public final ParamMap toMap() {
        return new ParamMap();
    }

    public EmptyAttachment(int type) {
        super(type);
    }
}
