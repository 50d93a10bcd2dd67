/*
 * Carries one call event (the user, an optional transfer agent, the room channel, the call type
 * and scene, the action, duration, direction, account and time) as message type 4. toMap and
 * decodeFields move these fields to and from a ParamMap, with keys read from
 * StringTable.ReviewConfig.decodeString. applyCall fills the fields from live call objects, and
 * getCallExtraInfo rebuilds a CallExtraInfo from them. getAttachType and toString turn the stored
 * call type and fields into display text.
 */
package app.message;

import app.activity.AppResources;
import app.util.ValueConverter;
import app.bootstrap2.CallScene;
import app.bootstrap2.CallType;
import app.camera.layout.HashCombiner;
import app.collections.CollectionUtil;
import app.format.BuilderUtil;
import app.mapping.ParamPutter;
import app.params.ParamMap;
import app.share.util.ShareUtil;
import app.strings.StringTable;
import app.text.MapFieldAppender;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.CallUser;
import com.syradex.lite.vibe.app.lib_commons.model.RoomInfo;
import com.syradex.lite.vibe.app.lib_commons.model.Transfer;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

public final class CallMessage extends AppState {
    public static final Companion Companion = new Companion();

    private static final String USER_UID = "user_uid";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_AVATAR = "user_avatar";
    private static final String USER_TYPE = "user_type";
    private static final String AGENT_ID = "agent_id";
    private static final String AGENT_NAME = "agent_name";
    private static final String AGENT_AVATAR = "agent_avatar";
    private static final String CALLER_ID = "caller_id";
    private static final String ANCHOR_ID = "anchor_id";
    private static final String ROOM_CHANNEL_ID = "room_channel_id";
    private static final String REASON = "reason";
    private static final String ACTION = "action";
    private static final String CALL_TYPE = "call_type";
    private static final String CALL_SCENE = "call_scene";
    private static final String CALL_EXT = "call_ext";
    private static final String DURATION = "duration";
    private static final String DIRECT = "direct";
    private static final String ACCOUNT = "account";
    private static final String TIME = "time";
    private static final String FROM_SERVICE = "from_service";

    private String mUserUid;
    private String mUserNickname;
    private String mUserAvatar;
    private int mUserType;
    private String mAgentId;
    private String mAgentName;
    private String mAgentAvatar;
    private String mCallerId;
    private String mAnchorId;
    private String mRoomChannelId;
    private String mReason;
    /**
     * Starts at 1, and decodeFields falls back to the same 1 when the map has no action, so a new
     * message and one decoded without an action agree.
     */
    private int mAction = 1;
    private Integer mCallType;
    private String mCallScene;
    private String mCallExt;
    private int mDuration;
    private Integer mDirect;
    private String mAccount;
    private Long mTime;
    private int mFromService;

    public CallMessage() {
        // 4 is the type code that the AppState superclass keeps for this message.
        super(4);
    }

    @Override
    public final ParamMap toMap() {
        // Each field is put under a key decoded from StringTable.ReviewConfig, and decodeFields
        // reads the same decoded keys, so the two methods must stay in step when a field is added
        // or renamed.
        ParamMap map = new ParamMap();
        map.put(StringTable.ReviewConfig.decodeString("ywivcymh"), mUserUid);
        map.put(StringTable.ReviewConfig.decodeString("ywivcrmgoreqi"), mUserNickname);
        map.put(StringTable.ReviewConfig.decodeString("ywivcezexev"), mUserAvatar);
        String userTypeKey = StringTable.ReviewConfig.decodeString("ywivcx}ti");
        // putAndNextKey is handed the int mUserType, the map and its key, plus a second string;
        // its return value becomes the key under which mAgentId is put, so the two fields are
        // written by one statement.
        map.put(ParamPutter.putAndNextKey(mUserType, map, userTypeKey, "ekirxcmh"), mAgentId);
        map.put(StringTable.ReviewConfig.decodeString("ekirxcreqi"), mAgentName);
        map.put(StringTable.ReviewConfig.decodeString("ekirxcezexev"), mAgentAvatar);
        map.put(StringTable.ReviewConfig.decodeString("geppivcmh"), mCallerId);
        map.put(StringTable.ReviewConfig.decodeString("erglsvcmh"), mAnchorId);
        map.put(StringTable.ReviewConfig.decodeString("vssqcglerripcmh"), mRoomChannelId);
        map.put(StringTable.ReviewConfig.decodeString("viewsr"), mReason);
        String actionKey = StringTable.ReviewConfig.decodeString("egxmsr");
        // The same pattern links mAction to mCallType: the value putAndNextKey returns is the key
        // for mCallType.
        map.put(ParamPutter.putAndNextKey(mAction, map, actionKey, "geppcx}ti"), mCallType);
        map.put(StringTable.ReviewConfig.decodeString("geppcwgiri"), mCallScene);
        map.put(StringTable.ReviewConfig.decodeString("geppci|x"), mCallExt);
        String durationKey = StringTable.ReviewConfig.decodeString("hyvexmsr");
        // The same pattern again: mDuration goes through putAndNextKey, and its return value is
        // the key for mDirect.
        map.put(ParamPutter.putAndNextKey(mDuration, map, durationKey, "hmvigx"), mDirect);
        map.put(StringTable.ReviewConfig.decodeString("eggsyrx"), mAccount);
        map.put(StringTable.ReviewConfig.decodeString("xmqi"), mTime);
        map.put(StringTable.ReviewConfig.decodeString("jvsqcwivzmgi"), mFromService);
        return map;
    }

    @Override
    public final void decodeFields(ParamMap map) {
        // A null map returns early and leaves every field as it was.
        if (map == null) {
            return;
        }
        mUserUid = map.getString(StringTable.ReviewConfig.decodeString("ywivcymh"));
        mUserNickname = map.getString(StringTable.ReviewConfig.decodeString("ywivcrmgoreqi"));
        mUserAvatar = map.getString(StringTable.ReviewConfig.decodeString("ywivcezexev"));
        mRoomChannelId = map.getString(StringTable.ReviewConfig.decodeString("vssqcglerripcmh"));
        Integer i = map.getInteger(StringTable.ReviewConfig.decodeString("ywivcx}ti"));
        // Int fields cannot hold null, so a missing user type becomes 0; a missing action becomes
        // 1, duration 0 and from-service 0.
        mUserType = i != null? i : 0;
        mAgentId = map.getString(StringTable.ReviewConfig.decodeString("ekirxcmh"));
        mAgentName = map.getString(StringTable.ReviewConfig.decodeString("ekirxcreqi"));
        mAgentAvatar = map.getString(StringTable.ReviewConfig.decodeString("ekirxcezexev"));
        mAnchorId = map.getString(StringTable.ReviewConfig.decodeString("erglsvcmh"));
        mCallerId = map.getString(StringTable.ReviewConfig.decodeString("geppivcmh"));
        mReason = map.getString(StringTable.ReviewConfig.decodeString("viewsr"));
        i = map.getInteger(StringTable.ReviewConfig.decodeString("egxmsr"));
        mAction = i != null? i : 1;
        i = map.getInteger(StringTable.ReviewConfig.decodeString("geppcx}ti"));
        // A missing call type falls back to CallType.UNKNOWN's value instead of staying null, so
        // after decoding getCallExtraInfo and getAttachType always see a non-null type.
        mCallType = i != null? i : CallType.UNKNOWN.getValue();
        String s = map.getString(StringTable.ReviewConfig.decodeString("geppcwgiri"));
        // A missing scene falls back to CallScene.Normal's value.
        mCallScene = s != null? s : CallScene.Normal.getValue();
        mCallExt = map.getString(StringTable.ReviewConfig.decodeString("geppci|x"));
        i = map.getInteger(StringTable.ReviewConfig.decodeString("hyvexmsr"));
        mDuration = i != null? i : 0;
        // mDirect has no default and stays null when absent, unlike the other numeric fields.
        mDirect = map.getInteger(StringTable.ReviewConfig.decodeString("hmvigx"));
        mAccount = map.getString(StringTable.ReviewConfig.decodeString("eggsyrx"));
        // The time is read as a raw value and passed through ValueConverter.toLong rather than a
        // typed getter.
        mTime = ValueConverter.toLong(map.get(StringTable.ReviewConfig.decodeString("xmqi")));
        i = map.getInteger(StringTable.ReviewConfig.decodeString("jvsqcwivzmgi"));
        mFromService = i != null? i : 0;
    }

    public final int getAction() {
        return mAction;
    }

    /**
     * Defaults to UNKNOWN type and Normal scene when the fields are null, then copies the stored
     * fields into a new CallExtraInfo.
     */
    public final CallExtraInfo getCallExtraInfo() {
        CallType type = CallType.UNKNOWN;
        CallScene scene = CallScene.Normal;
        if (mCallType != null) {
            // mCallType is used as an index into CallType.values(), so it must lie between 0 and
            // the enum's size minus one, or an ArrayIndexOutOfBoundsException is thrown.
            type = CallType.values()[mCallType.intValue()];
        }
        if (mCallScene != null) {
            scene = CallScene.Companion.fromValue(mCallScene);
        }
        // Only the caller, anchor and agent fields are carried into the Transfer; the remaining
        // CallExtraInfo arguments are passed as null, 0 or false.
        Transfer transfer = new Transfer(mCallerId, mAnchorId, mAgentId, mAgentName, mAgentAvatar);
        return new CallExtraInfo(type, scene, mCallExt, null, 0, transfer,
                null, null, false, false, null, 0,
                null, null);
    }

    public final Integer getDirect() {
        return mDirect;
    }

    public final int getDuration() {
        return mDuration;
    }

    @Override
    public final String getAttachType() {
        Integer type = mCallType;
        // Video picks R.string.suz and audio picks R.string.su1; a null or any other type falls
        // through to R.string.suv. For example, a message decoded with no call type holds
        // UNKNOWN's value and gets the suv text.
        if (type == null || type != CallType.VIDEO.getValue()) {
            if (type == null || type != CallType.AUDIO.getValue()) {
                // Each choice is wrapped as "[" + text + "]" by HashCombiner.concat.
                return HashCombiner.concat("[", AppResources.getStringById(R.string.suv), ']');
            }
            return HashCombiner.concat("[", AppResources.getStringById(R.string.su1), ']');
        }
        return HashCombiner.concat("[", AppResources.getStringById(R.string.suz), ']');
    }

    public final String getAccount() {
        return mAccount;
    }

    public final String getReason() {
        return this.mReason;
    }

    public final void setAccount(String str) {
        this.mAccount = str;
    }

    public final boolean hasAgent() {
        String str = mAgentId;
        // True only for a non-null, non-empty agent id; an empty string counts as no agent.
        return str != null && str.length() != 0;
    }

    public final RoomInfo getRoomInfo() {
        // Returns null when no channel id was set or decoded.
        if (mRoomChannelId != null) {
            return new RoomInfo(mRoomChannelId);
        }
        return null;
    }

    public final void setReason(String str) {
        this.mReason = str;
    }

    public final boolean isEndReason() {
        // True when mReason matches one of two fixed reason strings decoded from
        // StringTable.ReviewConfig.
        return app.collections.CollectionUtils.contains(ShareUtil.newArrayList(new String[]{
                StringTable.ReviewConfig.decodeString("lerkyt"),
                StringTable.ReviewConfig.decodeString("tlsricgepp")}), mReason);
    }

    public final void setTime(Long l) {
        this.mTime = l;
    }

    public final boolean isFromService() {
        // Only the exact value 1 counts as coming from the service; 0 (the decode default) and any
        // other value return false.
        return mFromService == 1;
    }

    /**
     * roomInfo and callExtraInfo are dereferenced without checks and must be non-null. A null
     * callUser leaves the user fields unchanged.
     */
    public final void applyCall(int i, CallUser callUser, RoomInfo roomInfo, CallExtraInfo callExtraInfo) {
        Transfer transfer;
        this.mAction = i;
        if (callUser != null) {
            mUserUid = callUser.getUid();
            mUserNickname = callUser.getNickname();
            mUserAvatar = callUser.getAvatarUrl();
            mUserType = callUser.getUserType();
        }
        this.mRoomChannelId = roomInfo.getChannelId();
        mCallType = callExtraInfo.getCallType().getValue();
        mCallScene = callExtraInfo.getCallScene().getValue();
        mCallExt = callExtraInfo.getExt();
        transfer = callExtraInfo.getTransfer();
        // With no transfer, the agent, anchor and caller fields keep their earlier values instead
        // of being cleared.
        if (transfer != null) {
            mAgentId = transfer.getAgentId();
            mAgentName = transfer.getAgentName();
            mAgentAvatar = transfer.getAgentAvatar();
            mAnchorId = transfer.getAnchorId();
            mCallerId = transfer.getCallerId();
        }
    }

    public final void setDirect(Integer num) {
        this.mDirect = num;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Starts with a fixed decoded prefix, then each helper call appends one field together
        // with a fixed string. Agent name, agent avatar, caller, anchor, scene, extension and
        // from-service are not included.
        builder.append(StringTable.ReviewConfig.decodeString("YwivGeppExxeglqirx,qEgxmsrA"));
        StringHelper.appendIndexed(builder, mAction, "0 qYwivYmhA");
        ImageProxyHelper.appendPair(builder, mUserUid, "0 qYwivRmgoreqiA");
        ImageProxyHelper.appendPair(builder, mUserNickname,"0 qYwivEzexevA");
        ImageProxyHelper.appendPair(builder, mUserAvatar, "0 qYwivX}tiA");
        StringHelper.appendIndexed(builder, mUserType, "0 qVssqGlerripMhA");
        ImageProxyHelper.appendPair(builder, mRoomChannelId, "0 qViewsrA");
        ImageProxyHelper.appendPair(builder, mReason, "0 qGeppX}tiA");
        MapFieldAppender.append(builder, mCallType, "0 qHyvexmsrA");
        StringHelper.appendIndexed(builder, mDuration, "0 qHmvigxA");

        MapFieldAppender.append(builder, mDirect, "0 qEggsyrxA");
        ImageProxyHelper.appendPair(builder, mAccount, "0 qXmqiA");
        BuilderUtil.ExceptionFormatter.append(builder, mTime, "0 qEkirxMhA");
        // Appends mAgentId as the last field and a closing ')', then returns the finished text.
        return androidx.appcompat.view.menu.al_2.al(builder, this.mAgentId, ')');
    }

    public static final class Companion {
    }
}
