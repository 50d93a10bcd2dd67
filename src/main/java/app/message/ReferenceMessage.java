/*
 * Holds a reference message of type 3 with an optional expiry time and reference id. Both are
 * carried through a ParamMap under keys decoded from StringTable.ReviewConfig, and the attach type
 * is a fixed resource string.
 */
package app.message;

import app.activity.AppResources;
import app.util.ValueConverter;
import app.params.ParamMap;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class ReferenceMessage extends AppState {
    public static final Companion Companion = new Companion();

    /**
     * Both fields start as null and stay null until decodeFields or a map supplies them.
     */
    private Long expireTime = null;
    private String refId = null;

    private static final String KEY_EXPIRE_TIME = "expire_time";
    private static final String KEY_REF_ID = "ref_id";

    public ReferenceMessage() {
        super(3);
    }

    @Override
    public final ParamMap toMap() {
        ParamMap map = new ParamMap();
        map.put(StringTable.ReviewConfig.decodeString("i|tmvicxmqi"), expireTime);
        map.put(StringTable.ReviewConfig.decodeString("vijcmh"), refId);
        return map;
    }

    @Override
    public final void decodeFields(ParamMap map) {
        // Unlike the other messages, there is no null check here, so map must be non-null. The
        // expiry value is read raw and passed through ValueConverter.toLong.
        expireTime = ValueConverter.toLong(map.get(StringTable.ReviewConfig.decodeString("i|tmvicxmqi")));
        refId = map.getString(StringTable.ReviewConfig.decodeString("vijcmh"));
    }

    public final Long getExpireTime() {
        return expireTime;
    }

    public final String getRefId() {
        return refId;
    }

    @Override
    public final String getAttachType() {
        // The label is the same R.string.sr2 text whatever the field values are.
        return AppResources.getStringById(R.string.sr2);
    }

    public static final class Companion {
    }
}
