/*
 * Models a notification command whose JSON payload carries one int, show_live_tab, which equals
 * and hashCode use as their only input. The text form maps a fixed literal char by char, then
 * appends the field value and a closing ')'.
 */
package app.live.cmd;

import Builders.CharArrayAppender;

import FormatUtil.MessageBuilder2;

import androidx.appcompat.widget.DB;

import com.google.gson.annotations.SerializedName;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

public final class RefreshLiveTabCmd extends NotificationCmd {
    @SerializedName("show_live_tab")
    private final int showLiveTab;

    public RefreshLiveTabCmd() {
        // 0 remains the value when deserialization does not set show_live_tab.
        showLiveTab = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshLiveTabCmd)) {
            return false;
        }
        return this.showLiveTab == ((RefreshLiveTabCmd) other).showLiveTab;
    }

    @Override
    public final int hashCode() {
        return this.showLiveTab;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        char[] decoded = new char[30];
        // The bound 30 equals the literal's length, so editing the literal means changing this
        // bound as well.
        for (int i = 0; i < 30; i++) {
            int ch = "VijviwlPmziXefGqh,wls{PmziXefA".charAt(i);
            // Only codes 33 through 127 are remapped, and every other char is copied unchanged.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // A negative result is raised by 94 before the 33 offset is added.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            decoded[i] = (char) ch;
        }
        CharArrayAppender.appendTo(decoded, sb);
        return MessageBuilder2.appendAndClose(sb, this.showLiveTab, ')');
    }

    public final int getShowLiveTab() {
        return this.showLiveTab;
    }
}
