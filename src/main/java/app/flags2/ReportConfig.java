/*
 * Immutable value object with one int limit, one int mode and five boolean switches. toString,
 * hashCode and equals all cover the same seven fields, so two configs with equal fields are equal
 * and hash alike.
 */
package app.flags2;

import app.room.query.BoolFormatter;
import app.strings.ReviewConfig;
import text.BooleanAppender;
import unnamed.MessageBuilder;

public final class ReportConfig {
    public final int limit;
    public final boolean enabled;
    public final int mode;
    public final boolean active;
    public final boolean visible;
    public final boolean muted;
    public final boolean pinned;

    /**
     * Arguments map by position in field order: limit, enabled, mode, active, visible, muted,
     * pinned; swapping two boolean arguments compiles silently.
     */
    public ReportConfig(int i, boolean z, int i2, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.limit = i;
        this.enabled = z;
        this.mode = i2;
        this.active = z2;
        this.visible = z3;
        this.muted = z4;
        this.pinned = z5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text starts with a decoded prefix; each later helper call appends one labelled
        // field, in the same order the fields are declared.
        sb.append(ReviewConfig.decodeString("Ri{PefipZmwmfpiTeveqw,vssqX}tiA"));
        MessageBuilder.appendIntField(sb, this.limit, "0 mwErglsvA");
        BooleanAppender.appendBoolean(sb, this.enabled, "0 qshiX}tiA");
        MessageBuilder.appendIntField(sb, this.mode, "0 mwTywlVssqA");
        BooleanAppender.appendBoolean(sb, this.active, "0 mwS{rivA");
        BooleanAppender.appendBoolean(sb, this.visible, "0 irefpiWls{FegokvsyrhA");
        BooleanAppender.appendBoolean(sb, this.muted, "0 gerWmkrErhXewoA");
        // The last field and the closing ')' are added by a different helper, whose return value
        // becomes the whole string.
        return BoolFormatter.appendBoolAndClose(sb, this.pinned, ')');
    }

    @Override
    public final int hashCode() {
        // Each boolean contributes 1231 for true and 1237 for false, and the running total is
        // multiplied by 31 before each field; large values wrap around in int arithmetic, which
        // keeps the hash deterministic.
        return (((((((((((this.limit * 31) + (this.enabled ? 1231 : 1237)) * 31) + this.mode) * 31) + (this.active ? 1231 : 1237)) * 31) + (this.visible ? 1231 : 1237)) * 31) + (this.muted ? 1231 : 1237)) * 31) + (this.pinned ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportConfig)) {
            return false;
        }
        ReportConfig reportConfig = (ReportConfig) obj;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (this.limit != reportConfig.limit) {
            return false;
        }
        if (this.enabled != reportConfig.enabled) {
            return false;
        }
        if (this.mode != reportConfig.mode) {
            return false;
        }
        if (this.active != reportConfig.active) {
            return false;
        }
        if (this.visible != reportConfig.visible) {
            return false;
        }
        if (this.muted != reportConfig.muted) {
            return false;
        }
        return this.pinned == reportConfig.pinned;
    }
}
