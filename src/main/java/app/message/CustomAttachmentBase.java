/*
 * Base for custom attachments that serialise themselves as a JSON object holding the integer type
 * field and, when the subclass's toMap is non-null, a nested data map, under the same key
 * arguments that CustomAttachParser reads back.
 */
package app.message;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.UnsupportedEncodingException;

import app.strings.ReviewConfig;
import json.ParamMap;

public abstract class CustomAttachmentBase implements MsgAttachment {
    public int type;

    public abstract ParamMap toMap();
    public abstract void decodeFields(ParamMap map) throws UnsupportedEncodingException;

    @Override
    public final String toJson(boolean send) {
        ParamMap params = toMap();
        ParamMap map = new ParamMap();
        map.putInt(type, ReviewConfig.decodeString("x}ti"));
        if (params != null) {
            map.putMap(params, ReviewConfig.decodeString("hexe"));
        }
        return map.toJsonString();
    }
}
