/*
 * Immutable snapshot of a private room's state. It holds a status, an action and an end reason
 * from enums, plus two long timestamps and an int timeout in seconds. The enums go through the
 * Parcel as their constant names and are rebuilt with Enum.valueOf, so writeToParcel and the
 * creator must agree on both the field order and the constant names. equals compares the enums by
 * identity and checks every numeric field, and hashCode combines the same six values.
 */
package com.syradex.lite.vibe.app.data.model.privat;

import app.strings.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import app.timing2.PrivateRoomEndReason;
import app.timing2.PrivateRoomAction;
import app.timing2.PrivateRoomStatus;

import unnamed.StringHelper;
import unnamed.LogHelper;

public final class PrivateRoomStatusInfo implements Parcelable {

    private final PrivateRoomAction action;
    private final PrivateRoomEndReason endReason;
    private final PrivateRoomStatus status;
    private final long statusTimeoutAt;
    private final int statusTimeoutSec;
    private final long statusUpdateAt;

    /**
     * Each enum defaults to its NONE constant and every number to zero, so a default instance has
     * no null enum fields.
     */
    public PrivateRoomStatusInfo() {
        this(PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE, 0L, 0L, 0, PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE, PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE);
    }

    /**
     * Nulls are not rejected here, but hashCode and writeToParcel call methods on each enum field
     * and would throw NullPointerException for a null one.
     */
    public PrivateRoomStatusInfo(PrivateRoomStatus status, long statusUpdateAt, long statusTimeoutAt, int statusTimeoutSec, PrivateRoomAction action, PrivateRoomEndReason endReason) {
        this.status = status;
        this.statusUpdateAt = statusUpdateAt;
        this.statusTimeoutAt = statusTimeoutAt;
        this.statusTimeoutSec = statusTimeoutSec;
        this.action = action;
        this.endReason = endReason;
    }

    public final PrivateRoomStatus getStatus() {
        return this.status;
    }

    public final int getStatusTimeoutSec() {
        return this.statusTimeoutSec;
    }

    public final PrivateRoomEndReason getEndReason() {
        return this.endReason;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // status and action are appended directly, which uses each enum's toString; the numeric
        // fields are appended by helper calls between label literals.
        builder.append(StringDecoder.decode("TvmzexiVssqWxexywMrjs,wxexywA"));
        builder.append(this.status);
        builder.append(StringDecoder.decode("0 wxexywYthexiExA"));
        LogHelper.appendLongAndString(builder, this.statusUpdateAt, "0 wxexywXmqisyxExA");
        LogHelper.appendLongAndString(builder, this.statusTimeoutAt, "0 wxexywXmqisyxWigA");
        StringHelper.appendIndexed(builder, this.statusTimeoutSec, "0 egxmsrA");
        return builder.append(this.action).append(StringDecoder.decode("0 irhViewsrA")).append(this.endReason).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivateRoomStatusInfo)) {
            return false;
        }
        PrivateRoomStatusInfo info = (PrivateRoomStatusInfo) o;
        // Enum constants are singletons, so != is a correct identity comparison, and it also
        // tolerates null.
        if (this.status != info.status) {
            return false;
        }
        if (this.statusUpdateAt != info.statusUpdateAt) {
            return false;
        }
        if (this.statusTimeoutAt != info.statusTimeoutAt) {
            return false;
        }
        if (this.statusTimeoutSec != info.statusTimeoutSec) {
            return false;
        }
        if (this.action != info.action) {
            return false;
        }
        return this.endReason == info.endReason;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so this hash is stable within one process but can
        // differ between runs. The numeric fields use the standard long fold and the multiplier
        // 31.
        int result = this.status.hashCode();
        result = result * 31 + (int) (this.statusUpdateAt ^ (this.statusUpdateAt >>> 32));
        result = result * 31 + (int) (this.statusTimeoutAt ^ (this.statusTimeoutAt >>> 32));
        result = result * 31 + this.statusTimeoutSec;
        result = result * 31 + this.action.hashCode();
        return result * 31 + this.endReason.hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The enum is written as its name(), so reading depends on constant names rather than
        // declaration order.
        parcel.writeString(this.status.name());
        parcel.writeLong(this.statusUpdateAt);
        parcel.writeLong(this.statusTimeoutAt);
        parcel.writeInt(this.statusTimeoutSec);
        parcel.writeString(this.action.name());
        parcel.writeString(this.endReason.name());
    }

    public static final class PrivateRoomStatusInfoCreator implements Creator<PrivateRoomStatusInfo> {

        @Override
        public final PrivateRoomStatusInfo createFromParcel(Parcel parcel) {
            // Reads run left to right in the order they were written. Enum.valueOf throws
            // IllegalArgumentException for a name the enum lacks, and NullPointerException if
            // readString returns null.
            return new PrivateRoomStatusInfo(Enum.valueOf(PrivateRoomStatus.class, parcel.readString()), parcel.readLong(), parcel.readLong(), parcel.readInt(), Enum.valueOf(PrivateRoomAction.class, parcel.readString()), Enum.valueOf(PrivateRoomEndReason.class, parcel.readString()));
        }

        @Override
        public final PrivateRoomStatusInfo[] newArray(int i) {
            return new PrivateRoomStatusInfo[i];
        }
    }

    public static final Parcelable.Creator<PrivateRoomStatusInfo> CREATOR = new PrivateRoomStatusInfoCreator();
}
