/*
 * A Serializable pair of a remaining-seconds count and an end timestamp, with value equality over
 * both. When the timestamp is positive, getRemainSeconds recomputes the remainder from the end
 * timestamp and the offset-adjusted clock. It logs its inputs and returns the smaller of that
 * result and the stored count.
 */
package app.live.model2;

import java.io.Serializable;

import logging.Logger;
import app.core2.ConfigHolder;
import app.strings.ReviewConfig;
import intformat.IntFormat;
import unnamed.StringHelper;

public final class CountdownTimer implements Serializable {
    //region CountdownTimer
    private int remainTime;

    private int endTimestamp;

    public CountdownTimer(int remainTime, int endTimestamp) {
        this.remainTime = remainTime;
        this.endTimestamp = endTimestamp;
    }

    public final boolean equals(final Object o) {
        if (this == o) {return true;}
        if (!(o instanceof CountdownTimer)) {return false;}

        return this.remainTime == ((CountdownTimer)o).remainTime && this.endTimestamp == ((CountdownTimer)o).endTimestamp;
    }

    public final int hashCode() {
        // Example: remainTime 3 and endTimestamp 100 give 3 * 31 + 100 = 193. Equal objects always
        // produce equal hashes.
        return this.remainTime * 31 + this.endTimestamp;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decode("TOVssqXmqi,viqemrXmqiA"));
        StringHelper.appendIndexed(builder, this.remainTime, "0 irhXmqiwxeqtA");
        return IntFormat.finish(builder, this.endTimestamp, ')');
    }

    public final int getRemainSeconds() {
        // For a zero or negative end timestamp the stored count is returned as is, with nothing
        // logged.
        if (this.endTimestamp <= 0) {return remainTime;}

        long currentTimeMillis = System.currentTimeMillis();
        // ConfigHolder.timeOffset is added to the millisecond clock before the division, so it is
        // in milliseconds, and the division truncates. Example: endTimestamp 1000 and an adjusted
        // clock of 995500 ms give 1000 - 995 = 5.
        int serverRemainTime = (int)(this.endTimestamp - (currentTimeMillis + ConfigHolder.timeOffset) / 1000);
        String tag = ReviewConfig.decode("TOVssqXmqi");
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decode("kixViepGsyrxhs{r viqemrXmqiA"));
        StringHelper.appendIndexed(builder, this.remainTime, " irhXmqiwxeqtA");
        Logger.INSTANCE.d(
                tag,
                builder
                .append(this.endTimestamp)
                .append(ReviewConfig.decode(" hmjjA"))
                .append(serverRemainTime)
                .append(ReviewConfig.decode(" gyvvirxXmqiQmppmwA"))
                .append(System.currentTimeMillis())
                .append(ReviewConfig.decode(" jm|XmqiA"))
                .append(ConfigHolder.timeOffset)
                .toString()
        );
        // Takes the smaller value: a stored count of 8 against a computed 5 returns 5. An end
        // timestamp already passed gives a negative computed value, and that is returned.
        return Math.min(serverRemainTime, remainTime);
    }
    //endregion
}
