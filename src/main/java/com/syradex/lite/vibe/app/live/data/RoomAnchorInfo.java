/*
 * Holds a user's identity and display data (uid, nickname, avatar URL, follow flag, status code,
 * level, role and an avatar frame) and lets it cross Android components as a Parcelable. Fields
 * are set once through the eight-argument constructor. The mask constructor fills defaults for
 * chosen arguments, and both the no-argument constructor and the parcel creator go through it. The
 * avatar frame is never written to the parcel, so a restored instance has a null frame.
 */
package com.syradex.lite.vibe.app.live.data;

import strings.StringDecoder;

import FormatUtil.MessageBuilder2;

import android.os.Parcel;
import android.os.Parcelable;

import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;

import app.bootstrap2.UserStatus2;

import unnamed.ImageProxyHelper;

public final class RoomAnchorInfo implements Parcelable {
    public static final int $stable = 8;
    public static final RoomAnchorInfoCreator CREATOR = new RoomAnchorInfoCreator();

    private final String avatarUrl;
    private final boolean isFollow;
    private final String nickname;
    private final int ownerRole;
    private final String uid;
    private final int level;
    private final int userStatus;
    private BagResItem avatarFrame;

    public RoomAnchorInfo() {
        // Mask 255 sets all eight bits, so every field takes its default: empty strings, false,
        // zeros and a null frame. Because ownerRole ends up 0, isOwner() on such an instance
        // returns true.
        this(null, null, 0, 0, null, false, null, 0, 255);
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final boolean isOwner() {
        // Only role 0 counts as owner; every other value, negative ones included, gives false.
        return this.ownerRole == 0;
    }

    public final int getOwnerRole() {
        return this.ownerRole;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean isBusy() {
        // The stored code is first mapped by UserProperties.Companion.getUserStatus; only a mapped
        // value identical to UserStatus2.Busy yields true.
        return UserProperties.Companion.getUserStatus(this.userStatus) == UserStatus2.Busy;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean isFollow() {
        return this.isFollow;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Only uid, nickname and userStatus are printed; the avatar, follow flag, level, role and
        // frame are left out.
        sb.append(StringDecoder.decodeString("VssqErglsvMrjs,ymhA"));
        ImageProxyHelper.append(sb, this.uid, "0 rmgoreqiA");
        ImageProxyHelper.append(sb, this.nickname, "0 ywivWxexywA");
        return MessageBuilder2.appendValue(sb, this.userStatus, ')');
    }

    public final BagResItem getAvatarFrame() {
        return this.avatarFrame;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // Write order is uid, nickname, avatarUrl, follow byte, userStatus, level, ownerRole.
        // createFromParcel reads in exactly this order, so adding or moving a field means changing
        // both.
        dest.writeString(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarUrl);
        // The flag travels as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.isFollow ? 1 : 0));
        dest.writeInt(this.userStatus);
        dest.writeInt(this.level);
        dest.writeInt(this.ownerRole);
    }

    public RoomAnchorInfo(String uid, BagResItem avatarFrame, int userStatus, int level, String nickname, boolean isFollow, String avatarUrl, int ownerRole) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.isFollow = isFollow;
        this.userStatus = userStatus;
        this.level = level;
        this.ownerRole = ownerRole;
        this.avatarFrame = avatarFrame;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RoomAnchorInfo(String uid, BagResItem avatarFrame, int userStatus, int level, String nickname, boolean isFollow, String avatarUrl, int ownerRole, int mask) {
        // Bit map: 1 uid, 2 nickname, 4 avatarUrl, 8 isFollow, 16 userStatus, 32 level, 64
        // ownerRole, 128 avatarFrame. For example, mask 6 (4+2) keeps every argument except
        // nickname and avatarUrl, which become empty strings.
        this((mask & 1) != 0 ? new String() : uid, (mask & 128) != 0 ? null : avatarFrame, (mask & 16) != 0 ? 0 : userStatus, (mask & 32) != 0 ? 0 : level, (mask & 2) != 0 ? new String() : nickname, (mask & 8) != 0 ? false : isFollow, (mask & 4) != 0 ? new String() : avatarUrl, (mask & 64) != 0 ? 0 : ownerRole);
    }

    public static final class RoomAnchorInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel source) {
            String readString = source.readString();
            String readString2 = source.readString();
            String readString3 = source.readString();
            boolean z = source.readByte() != 0;
            int readInt = source.readInt();
            int readInt2 = source.readInt();
            // The constructor order differs from the parcel order: readString2 is the nickname,
            // readString3 the avatar URL, readInt the status and readInt2 the level. The final
            // readInt, evaluated last, is the role. Mask 128 forces only the frame to null, so
            // strings read back as null stay null.
            return new RoomAnchorInfo(readString, null, readInt, readInt2, readString2, z, readString3, source.readInt(), 128);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new RoomAnchorInfo[size];
        }
    }
}
