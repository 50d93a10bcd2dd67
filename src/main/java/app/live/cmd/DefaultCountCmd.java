/*
 * Models a notification command whose JSON payload carries an int under cnt and an int under
 * is_default, each left at 0 when the key is absent. Equality, hashing and the text form use only
 * these two fields, and getCount reads the count back.
 */
package app.live.cmd;

import FormatUtil.MessageBuilder2;

import app.strings.ReviewConfig;

import unnamed.StringHelper;

import com.google.gson.annotations.SerializedName;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

public final class DefaultCountCmd extends NotificationCmd {
    @SerializedName("cnt")
    private int count = 0;
    @SerializedName("is_default")
    private int isDefault = 0;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultCountCmd)) {
            return false;
        }
        DefaultCountCmd o = (DefaultCountCmd) other;
        return this.count == o.count && this.isDefault == o.isDefault;
    }

    @Override
    public final int hashCode() {
        // Example: count 2 and isDefault 1 hash to 2*31+1 = 63, which agrees with equals because
        // both use the same two fields.
        return (this.count * 31) + this.isDefault;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("WleviKmjxRyqMrjs,eqsyrxA"));
        StringHelper.appendIndexed(sb, this.count, "0 mwHijeypxA");
        return MessageBuilder2.appendAndClose(sb, this.isDefault, ')');
    }

    public final int getCount() {
        return this.count;
    }
}
