/*
 * An immutable key of an int and a boolean. Two keys are equal exactly when both fields match, and
 * the hash code is built from the same two fields, so equal keys always hash alike. toString
 * builds its text from strings run through StringDecoder and helper appenders.
 */
package app.live.roomkey;

import app.room.query.BoolFormatter;

import strings.StringDecoder;

import unnamed.StringHelper;

public final class RoomKey {
    public final int value;
    public final boolean flag;

    public RoomKey(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomKey)) {
            return false;
        }
        RoomKey roomKey = (RoomKey) obj;
        int otherValue = roomKey.value;
        if (this.value != otherValue) {
            return false;
        }
        return this.flag == roomKey.flag;
    }

    @Override
    public final int hashCode() {
        int flagHash;
        // Uses 31 times the value plus 1231 for true or 1237 for false. For example, value 2 with
        // flag true gives 62 + 1231 = 1293.
        int valueHash = this.value * 31;
        if (this.flag) {
            flagHash = 1231;
        } else {
            flagHash = 1237;
        }
        return valueHash + flagHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString("EyhmirgiXeoiQmgX}ti,zepyiA"));
        StringHelper.appendIndexed(sb, this.value, "0 irefpihA");
        return BoolFormatter.format(sb, this.flag, ')');
    }
}
