/*
 * Carries the settings for opening a live room (anchor identity, room and mode types, channel,
 * game, preview and picture-in-picture values, and start-time display flags) and passes them
 * between Android components as a Parcelable. Setters and getters give plain field access. A few
 * derived checks read roomType and modeType, and getRoomId reads through liveChannelInfo. setFrom
 * also publishes the source to StatsReporter.fromPage. writeToParcel and the Parcel constructor
 * must handle fields in the same order, and BaseRoomParamsCreator is the entry point the platform
 * uses to rebuild instances.
 */
package com.syradex.lite.vibe.app.live.base_comm;

import app.strings.ReviewConfig;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import com.syradex.lite.vibe.app.live.data.RoomAnchorInfo;

import java.util.List;

import app.flags2.StatsReporter;

public class BaseRoomParams implements Parcelable {
    /**
     * Required by the Parcelable contract: Android looks this field up by name to unmarshal
     * instances, so it must stay public, static and named CREATOR.
     */
    public static final BaseRoomParamsCreator CREATOR = new BaseRoomParamsCreator();
    /**
     * Kept as text; getAnchorUidAsInt parses it on demand and maps missing or non-numeric values
     * to 0.
     */
    private String anchorUid;
    private boolean isFastStart;
    private boolean isPushRoom
          = false;
    private AdminEvnoTorInfo adminEvnoTorInfo;
    private RoomAnchorInfo anchorInfo;
    private String anchorTag;
    private int previewModeType;
    private int pipMode;
    private GameInfo gameInfo;
    private LiveChannelInfo liveChannelInfo;
    private String liveId;
    /**
     * Starts at -1 from the main constructor; the type checks below compare against 0 to 3, so an
     * unset value matches none of them.
     */
    private int roomType;
    private List<String> uids;
    private boolean showGiftBagAtStart;
    private boolean showSuperWinAtStart;
    private boolean showGiftAtStart;
    private String reportExt;
    private int modeType;
    private String ext;
    private int oprId;
    private String from;
    /**
     * Has no setter and is assigned only in constructors; the Parcel constructor rebuilds it from
     * from rather than reading it back.
     */
    private String enterFrom;
    private int previewRoomType;

    public final void setAdminEvnoTorInfo(AdminEvnoTorInfo info) {
        this.adminEvnoTorInfo = info;
    }

    public final void setFastStart(boolean b) {
        this.isFastStart = b;
    }

    public final void setAnchorTag(final String anchorTag) {
        this.anchorTag = anchorTag;
    }

    public final void setAnchorUid(final String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public final void setAnchorInfo(final RoomAnchorInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    public final void setLiveId(final String liveId) {
        this.liveId = liveId;
    }

    public final void setGameInfo(final GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public final void setLiveChannelInfo(final LiveChannelInfo liveChannelInfo) {
        this.liveChannelInfo = liveChannelInfo;
    }

    public final void setModeType(final int modeType) {
        this.modeType = modeType;
    }

    public final void setExt(final String ext) {
        this.ext = ext;
    }

    public final void setOprId(final int oprId) {
        this.oprId = oprId;
    }

    public final void setReportExt(final String reportExt) {
        this.reportExt = reportExt;
    }

    public final void setPreviewModeType(final int previewModeType) {
        this.previewModeType = previewModeType;
    }

    public final void setPipMode(final int pipMode) {
        this.pipMode = pipMode;
    }

    public final void setShowGiftBagAtStart(final boolean showGiftBagAtStart) {
        this.showGiftBagAtStart = showGiftBagAtStart;
    }

    public final void setPreviewRoomType(final int previewRoomType) {
        this.previewRoomType = previewRoomType;
    }

    public final boolean isPushRoom() {
        return this.isPushRoom;
    }

    /**
     * Stores the raw value, null included, in this object, but the copy pushed to
     * StatsReporter.fromPage is never null: a null from becomes an empty string there. Because
     * fromPage is static, it is shared by all instances rather than tied to this one.
     */
    public final void setFrom(String from) {
        this.from = from;
        if (from == null) {
            // Falls back to an empty string
            final char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int c = "".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            from = new String(chars);
        }
        StatsReporter.fromPage = from;
    }

    public final void setShowSuperWinAtStart(final boolean showSuperWinAtStart) {
        this.showSuperWinAtStart = showSuperWinAtStart;
    }

    public final void setPushRoom(final boolean b) {
        this.isPushRoom = b;
    }

    public final void setRoomType(final int roomType) {
        this.roomType = roomType;
    }

    public final void setShowGiftAtStart(final boolean showGiftAtStart) {
        this.showGiftAtStart = showGiftAtStart;
    }

    public final void setUids(final List<String> uids) {
        this.uids = uids;
    }

    public final RoomAnchorInfo getAnchorInfo() {
        return this.anchorInfo;
    }

    public final String getAnchorUid() {
        return this.anchorUid;
    }

    public final String getExt() {
        return this.ext;
    }

    /**
     * Parses anchorUid as a decimal int: "1024" gives 1024. A null uid gives 0 without parsing.
     * "abc", or "9999999999" (beyond int range), throws NumberFormatException, which the catch
     * turns into 0, so 0 also stands for an unusable uid.
     */
    public final int getAnchorUidAsInt() {
        try {
            final String anchorUid = this.anchorUid;
            return (anchorUid != null) ? Integer.parseInt(anchorUid) : 0;
        }
        catch (Exception e) {
            return 0;
        }
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getAnchorTag() {
        return this.anchorTag;
    }

    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }

    public final int getPipMode() {
        return this.pipMode;
    }

    public final String getLiveId() {
        return this.liveId;
    }

    public final LiveChannelInfo getLiveChannelInfo() {
        return this.liveChannelInfo;
    }

    public final String getReportExt() {
        return this.reportExt;
    }

    public final int getModeType() {
        return this.modeType;
    }

    public final boolean isShowGiftAtStart() {
        return this.showGiftAtStart;
    }

    /**
     * Has no field of its own: the id comes from liveChannelInfo, and when there is no channel
     * info or it has no room id, callers get an empty string instead of null.
     */
    public final String getRoomId() {
        final LiveChannelInfo liveChannelInfo = this.liveChannelInfo;
        final String s = (liveChannelInfo != null) ? liveChannelInfo.getRoomId() : null;
        String roomId = s;
        if (s == null) {
            // Falls back to an empty string
            final char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int c = "".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            roomId = new String(chars);
        }
        return roomId;
    }

    public final int getOprId() {
        return this.oprId;
    }

    public final int getPreviewModeType() {
        return this.previewModeType;
    }

    public final int getPreviewRoomType() {
        return this.previewRoomType;
    }

    public final boolean isShowGiftBagAtStart() {
        return this.showGiftBagAtStart;
    }

    public final List<String> getUids() {
        return this.uids;
    }

    public final int getRoomType() {
        return this.roomType;
    }

    public final boolean isShowSuperWinAtStart() {
        return this.showSuperWinAtStart;
    }

    public final boolean isFastStart() {
        return this.isFastStart;
    }

    public final AdminEvnoTorInfo getAdminEvnoTorInfo() {
        return this.adminEvnoTorInfo;
    }

    public final boolean isRoomTypeZero() {
        return this.roomType == 0;
    }

    public final boolean isRoomTypeOne() {
        return this.roomType == 1;
    }

    /**
     * True only when both hold: roomType 2 and a modeType equal to MODE_VIDEO's value. A type-2
     * room in any other mode returns false here, though isRoomTypeTwo still returns true.
     */
    public final boolean isVideoRoom() {
        return this.roomType == 2 && this.modeType == RoomModeType.MODE_VIDEO.getValue();
    }

    public final boolean isRoomTypeThree() {
        return this.roomType == 3;
    }

    public final boolean isRoomTypeTwo() {
        return this.roomType == 2;
    }

    /**
     * Main constructor that the others delegate to. roomType and previewRoomType start at -1
     * rather than 0, so an unset room type does not pass isRoomTypeZero. The remaining text fields
     * go through ReviewConfig.decode, and object fields, flags and other ints keep Java defaults.
     */
    public BaseRoomParams(final String anchorUid, final String from) {
        super();
        this.anchorUid = anchorUid;
        this.from = from;
        this.roomType = -1;
        this.liveId = ReviewConfig.decode("");
        this.enterFrom = ReviewConfig.decode("");
        this.anchorTag = ReviewConfig.decode("");
        this.ext = ReviewConfig.decode("");
        this.reportExt = ReviewConfig.decode("");
        this.previewRoomType = -1;
    }

    /**
     * Goes through the int overload, so anchorUid and from end up as empty strings.
     */
    public BaseRoomParams() {
        this(0);
    }

    /**
     * The int argument is never read; it only selects this overload, which passes empty strings
     * for anchorUid and from.
     */
    public BaseRoomParams(final int ignored) {
        this(new String(new char[0]), new String(new char[0]));
    }

    /**
     * Reads in exactly the order writeToParcel writes. The first two strings pass through the main
     * constructor, so its defaults are applied before parcel values overwrite them. Adding,
     * dropping or reordering a field here without the same change in writeToParcel shifts every
     * later read.
     */
    public BaseRoomParams(final Parcel parcel) {
        this(parcel.readString(), parcel.readString());
        this.isPushRoom = (parcel.readByte() != 0);
        this.roomType = parcel.readInt();
        // Each nested Parcelable is read with its own class's loader so the platform can resolve
        // the class name written alongside it.
        this.anchorInfo = (RoomAnchorInfo)parcel.readParcelable(RoomAnchorInfo.class.getClassLoader());
        this.uids = parcel.createStringArrayList();
        this.liveChannelInfo = (LiveChannelInfo)parcel.readParcelable(LiveChannelInfo.class.getClassLoader());
        this.liveId = parcel.readString();
        this.isFastStart = (parcel.readByte() != 0);
        this.pipMode = parcel.readInt();
        // enterFrom has no slot in the parcel, so it is set from the just-read from, with null
        // becoming an empty string.
        String from;
        if ((from = this.from) == null) {
            // Falls back to an empty string
            final char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int c = "".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            from = new String(chars);
        }
        this.enterFrom = from;
        this.gameInfo = (GameInfo)parcel.readParcelable(GameInfo.class.getClassLoader());
        this.showSuperWinAtStart = (parcel.readByte() != 0);
        this.showGiftAtStart = (parcel.readByte() != 0);
        this.showGiftBagAtStart = (parcel.readByte() != 0);
        this.oprId = parcel.readInt();
        this.anchorTag = parcel.readString();
        this.ext = parcel.readString();
        this.modeType = parcel.readInt();
        this.reportExt = parcel.readString();
        this.adminEvnoTorInfo = (AdminEvnoTorInfo)parcel.readParcelable(AdminEvnoTorInfo.class.getClassLoader());
        this.previewRoomType = parcel.readInt();
        this.previewModeType = parcel.readInt();
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the marshalled form.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as one byte each (1 or 0) and are read back as non-zero tests. Nested
     * objects use writeParcelable, which records their class so that null values survive the round
     * trip.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.anchorUid);
        parcel.writeString(this.from);
        parcel.writeByte((byte)(this.isPushRoom ? 1 : 0));
        parcel.writeInt(this.roomType);
        parcel.writeParcelable(this.anchorInfo, flags);
        // writeStringList keeps null distinct from an empty list; createStringArrayList on the
        // read side returns null for the former.
        parcel.writeStringList(this.uids);
        parcel.writeParcelable(this.liveChannelInfo, flags);
        parcel.writeString(this.liveId);
        parcel.writeByte((byte)(this.isFastStart ? 1 : 0));
        parcel.writeInt(this.pipMode);
        parcel.writeParcelable(this.gameInfo, flags);
        parcel.writeByte((byte)(this.showSuperWinAtStart ? 1 : 0));
        parcel.writeByte((byte)(this.showGiftAtStart ? 1 : 0));
        parcel.writeByte((byte)(this.showGiftBagAtStart ? 1 : 0));
        parcel.writeInt(this.oprId);
        parcel.writeString(this.anchorTag);
        parcel.writeString(this.ext);
        parcel.writeInt(this.modeType);
        parcel.writeString(this.reportExt);
        parcel.writeParcelable(this.adminEvnoTorInfo, flags);
        parcel.writeInt(this.previewRoomType);
        parcel.writeInt(this.previewModeType);
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates, leaving every
     * slot null.
     */
    public static final class BaseRoomParamsCreator implements Parcelable.Creator<BaseRoomParams>
    {
        @Override
        public BaseRoomParams createFromParcel(final Parcel parcel) {
            return new BaseRoomParams(parcel);
        }

        @Override
        public BaseRoomParams[] newArray(final int size) {
            return new BaseRoomParams[size];
        }
    }
}
