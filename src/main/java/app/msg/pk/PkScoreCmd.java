/*
 * A notification command carrying two PK scores that Gson reads from pk_me_score and
 * pk_target_score; both default to 0 through the no-argument constructor.
 */
package app.msg.pk;

import app.strings.ReviewConfig;

import com.google.gson.annotations.SerializedName;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;

import textutil.MessageBuilder2;

import unnamed.StringHelper;

public final class PkScoreCmd extends NotificationCmd {
    @SerializedName("pk_me_score")
    private final int pkMeScore;
    @SerializedName("pk_target_score")
    private final int pkTargetScore;

    public PkScoreCmd() {
        this.pkMeScore = 0;
        this.pkTargetScore = 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PkScoreCmd)) {
            return false;
        }
        PkScoreCmd pkScoreCmd = (PkScoreCmd) other;
        // Equality compares only these two scores; no state from NotificationCmd takes part.
        return this.pkMeScore == pkScoreCmd.pkMeScore && this.pkTargetScore == pkScoreCmd.pkTargetScore;
    }

    public int hashCode() {
        // For example, scores 3 and 5 hash to 3 * 31 + 5 = 98.
        return (this.pkMeScore * 31) + this.pkTargetScore;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decode("TOWgsviGlerkiGqh,toWipjWgsviA"));
        // pkMeScore is appended first, and MessageBuilder2.finish adds pkTargetScore and the
        // closing ')'.
        StringHelper.append(builder, this.pkMeScore, "0 toXevkixWgsviA");
        return MessageBuilder2.finish(builder, this.pkTargetScore, ')');
    }

    public final int getPkTargetScore() {
        return this.pkTargetScore;
    }

    public final int getPkMeScore() {
        return this.pkMeScore;
    }
}
