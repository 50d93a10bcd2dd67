/*
 * Decides whether text is right-to-left. Each ConstantDirectionHeuristic pairs an optional
 * estimator with a default answer. isRtlText checks the length, asks the estimator, and falls back
 * to the default when there is no estimator or it cannot decide. The first-strong estimator
 * returns 0 for right-to-left, 1 for left-to-right and 2 for undecided. LTR and RTL have no
 * estimator, so they always return their default.
 */
package app.text;

import androidx.annotation.NonNull;

public final class TextDirectionHeuristics {

    public static final ConstantDirectionHeuristic LTR =
            new ConstantDirectionHeuristic(null, false);

    public static final ConstantDirectionHeuristic RTL =
            new ConstantDirectionHeuristic(null, true);

    public static final ConstantDirectionHeuristic FIRST_STRONG_LTR =
            new ConstantDirectionHeuristic(FirstStrongEstimator.INSTANCE, false);

    public static final ConstantDirectionHeuristic FIRST_STRONG_RTL =
            new ConstantDirectionHeuristic(FirstStrongEstimator.INSTANCE, true);

    /**
     * Result codes as read by isRtlText: 0 right-to-left, 1 left-to-right, anything else
     * undecided.
     */
    public interface DirectionEstimator {
        int estimate(CharSequence text, int length);
    }

    public static final class FirstStrongEstimator implements DirectionEstimator {

        public static final FirstStrongEstimator INSTANCE = new FirstStrongEstimator();

        @Override
        public final int estimate(@NonNull CharSequence str, int charSequence) {
            int state = 2;
            int index = 0;
            int count = charSequence;

            while (index < count && state == 2) {
                char support = str.charAt(index);
                byte support1 = Character.getDirectionality(support);
                ConstantDirectionHeuristic top =
                        TextDirectionHeuristics.LTR;

                switch (support1) {
                    case 14:
                    case 15: {
                        state = 1;
                        break;
                    }
                    case 16:
                    case 17: {
                        state = 0;
                        break;
                    }
                    case 1:
                    case 2: {
                        state = 0;
                        break;
                    }
                    case 0: {
                        state = 1;
                        break;
                    }
                    default: {
                        state = 2;
                        break;
                    }
                }

                index++;
            }

            return state;
        }
    }

    public abstract static class TextDirectionHeuristicBase implements DirectionPolicy {

        public final DirectionEstimator algorithm;

        public TextDirectionHeuristicBase(FirstStrongEstimator algorithm) {
            this.algorithm = algorithm;
        }

        /**
         * Throws IllegalArgumentException unless 0 <= charSequence <= str.length(); only the first
         * charSequence chars are estimated.
         */
        public final boolean isRtlText(@NonNull CharSequence str, int charSequence) {
            if (str == null || charSequence < 0 || str.length() - charSequence < 0) {
                throw new IllegalArgumentException();
            } else if (algorithm == null) {
                return defaultIsRtl();
            } else {
                switch(algorithm.estimate(str, charSequence)) {
                    case 0:
                        return true;
                    case 1:
                        return false;
                    default:
                        return defaultIsRtl();
                }
            }
        }

        public abstract boolean defaultIsRtl();
    }

    public static final class ConstantDirectionHeuristic extends TextDirectionHeuristics.TextDirectionHeuristicBase {

        public final boolean defaultRtl;

        public ConstantDirectionHeuristic(FirstStrongEstimator algorithm, boolean defaultIsRtl) {
            super(algorithm);
            defaultRtl = defaultIsRtl;
        }

        @Override
        public final boolean defaultIsRtl() {
            return defaultRtl;
        }
    }
}
