package app.chat6;

import app.strings.ReviewConfig;

import builders.BooleanAppender;

public final class ToggleState {

    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final LockState callback;

    public ToggleState(boolean enabled, boolean visible, boolean selected, LockState callback) {
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.callback = callback;
    }

    // The chat screen reads the three flags under these names; ChatViewModel builds them as
    // (VIP, free IM allowed by the setting, free IM times left).

    /** The user is VIP, so chat is unlocked. */
    public boolean getChatUnlocked() {
        return this.enabled;
    }

    /** Free IM is allowed by the setting, so no free time is spent. */
    public boolean getIntimate() {
        return this.visible;
    }

    /** Free IM times are left. */
    public boolean getFreeImAvailable() {
        return this.selected;
    }

    /**
     * Compares the three flags by value and the callback by reference, not through
     * callback.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean result;
            check:
            {
                same:
                {
                    if (other instanceof ToggleState) {
                        ToggleState state = (ToggleState) other;
                        if (this.enabled == state.enabled && this.visible == state.visible && this.selected == state.selected && this.callback == state.callback) {
                            break same;
                        }
                    }

                    result = false;
                    break check;
                }

                result = true;
            }

            return result;
        }
    }

    public int hashCode() {
        // Uses the Boolean hash values 1231 and 1237 with multiplier 31; a null callback throws
        // here.
        return ((((this.enabled ? 1231 : 1237) * 31 + (this.visible ? 1231 : 1237)) * 31 + (this.selected ? 1231 : 1237)) * 31) + this.callback.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decodeString("GlexWgviirWxexi,mwTyvglewiA"));
        BooleanAppender.append(builder, this.enabled, "0 mwJmvwxVizmi{A");
        BooleanAppender.append(builder, this.visible, "0 irefpiEmGlexA");
        BooleanAppender.append(builder, this.selected, "0 yrtemhFilezmsvA");
        return builder.append(this.callback).append(')').toString();
    }
}
