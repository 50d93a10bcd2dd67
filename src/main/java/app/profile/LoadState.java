/*
 * Abstract load state with two nested value subclasses. IdleState has no fields, and every
 * instance equals every other. RangeState holds a start and an end time as longs, and equality is
 * field by field. Both override equals, hashCode and toString, so instances compare and print by
 * value rather than by identity.
 */
package app.profile;

import app.account.ExceptionFormatter;
import app.strings.ReviewConfig;
import unnamed.LogHelper;
import unnamed.TextHelper;

public abstract class LoadState {

    public static final class IdleState extends LoadState {

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof IdleState;
        }

        @Override
        public final int hashCode() {
            // Every IdleState is equal to every other, so a constant hash keeps hashCode
            // consistent with equals.
            return 0;
        }

        @Override
        public final String toString() {
            // With no fields, the text is built only from constant arguments, so every instance
            // prints the same.
            StringBuilder builder = new StringBuilder();
            ExceptionFormatter.appendLabeledLong("Erglsv,ksphirFierwA", builder, 0L, "0 gsmrwA");
            builder.append("0)");
            return builder.toString();
        }
    }

    public static final class RangeState extends LoadState {
        public final long endTime;
        public final long startTime;

        public RangeState(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RangeState)) {
                return false;
            }
            RangeState k = (RangeState) other;
            // Both times must match; two ranges with the same start and different ends are not
            // equal.
            return this.startTime == k.startTime && this.endTime == k.endTime;
        }

        @Override
        public final int hashCode() {
            long j = this.startTime;
            long j2 = this.endTime;
            // Each long is folded as Long.hashCode does (high 32 bits XOR low 32 bits), and
            // startTime is weighted by 31. Example: start 1 and end 2 give 1*31 + 2 = 33.
            return (((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)));
        }

        @Override
        public final String toString() {
            // The text holds startTime, then endTime, and ends with ')', built through the
            // LogHelper and TextHelper helpers.
            StringBuilder builder = new StringBuilder();
            builder.append(ReviewConfig.decodeString("Ywiv,gsmrwA"));
            LogHelper.appendLongAndString(builder, this.startTime, "0 fierwA");
            return TextHelper.appendLongChar(builder, this.endTime, ')');
        }
    }
}
