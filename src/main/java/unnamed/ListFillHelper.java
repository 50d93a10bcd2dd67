package unnamed;

import java.util.List;

/** Helpers for texts and events: adds a built text to a list and returns the next index. */
public final class ListFillHelper {
    private ListFillHelper() {
    }

    public static int addAndAdvance(char[] chars, StringBuilder builder, Object value, List<? super String> list, int index, int step) {
        list.add(builder.append(chars).append(value).toString());
        return index + step;
    }
}
