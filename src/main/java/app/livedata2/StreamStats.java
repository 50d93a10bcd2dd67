/*
 * Serializable Gson model with four int statistics, each mapped from the JSON name in its
 * annotation and starting at 0. Getters are provided for duration, gift specie and viewer count,
 * but not for specie. toString, hashCode and equals cover all four fields in the same order, so
 * equal stats always hash alike.
 */
package app.livedata2;

import format.MessageBuilder2;
import app.strings.ReviewConfig;
import unnamed.MessageBuilder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StreamStats implements Serializable {
    public static final int $stable = 8;
    @SerializedName("duration_sec")
    private int durationSec = 0;
    @SerializedName("gift_specie")
    private int giftSpecie = 0;
    @SerializedName("specie")
    private int specie = 0;
    @SerializedName("viewer_cnt")
    private int viewerCount = 0;

    public final int getDurationSec() {
        return this.durationSec;
    }

    public final int getGiftSpecie() {
        return this.giftSpecie;
    }

    public final int getViewerCount() {
        return this.viewerCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // A decoded prefix comes first; the helper calls then append labelled fields, and the last
        // field plus the closing ')' are added by MessageBuilder2.
        sb.append(ReviewConfig.decodeString("TywlPmziIrhIrxmx},hyvexmsrWigA"));
        MessageBuilder.appendIntField(sb, this.durationSec, "0 kmjxWtigmiA");
        MessageBuilder.appendIntField(sb, this.giftSpecie, "0 wtigmiA");
        MessageBuilder.appendIntField(sb, this.specie, "0 zmi{ivGsyrxA");
        return MessageBuilder2.appendIntAndClose(sb, this.viewerCount, ')');
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chaining; for example durationSec 1, giftSpecie 2, specie 3 and
        // viewerCount 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.durationSec * 31) + this.giftSpecie) * 31) + this.specie) * 31) + this.viewerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamStats)) {
            return false;
        }
        StreamStats streamStats = (StreamStats) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (this.durationSec != streamStats.durationSec) {
            return false;
        }
        if (this.giftSpecie != streamStats.giftSpecie) {
            return false;
        }
        if (this.specie != streamStats.specie) {
            return false;
        }
        return this.viewerCount == streamStats.viewerCount;
    }
}
