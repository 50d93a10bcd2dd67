/*
 * Gson model pairing a rank with a score, compared by value. The no-argument constructor sets both
 * to 0.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import unnamed.StringHelper;

import app.strings.StringTable;

public final class RankScore {
    @SerializedName("rank")
    private final int rank;
    @SerializedName("score")
    private final int score;

    public RankScore() {
        this.rank = 0;
        this.score = 0;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankScore)) {
            return false;
        }
        RankScore rankScore = (RankScore) obj;
        return this.rank == rankScore.rank && this.score == rankScore.score;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as rank*31+score, so rank 2 with score 5 gives 67. This matches
        // equals, which compares both fields.
        return (this.rank * 31) + this.score;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text is the decoded prefix, then the rank through StringHelper.appendIndexed with a
        // second literal, then the score and a closing parenthesis.
        sb.append(StringTable.ReviewConfig.decodeString("Mrxmqeg}Mrjs,veroA"));
        StringHelper.appendIndexed(sb, this.rank, "0 wgsviA");
        return FormatUtil.MessageBuilder2.appendValueAndChar(sb, this.score, ')');
    }

    public final int getRank() {
        return this.rank;
    }
}
