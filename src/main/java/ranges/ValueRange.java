package ranges;

import kotlin.ranges.IntProgression;

/** The ints from first to last (both included) by step, as a progression that can say whether it holds a value. */
public class ValueRange extends IntProgression {

    public ValueRange(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        int step = getStep();
        if (step > 0 ? value < getFirst() || value > getLast() : value > getFirst() || value < getLast()) {
            return false;
        }
        return (value - getFirst()) % step == 0;
    }
}
