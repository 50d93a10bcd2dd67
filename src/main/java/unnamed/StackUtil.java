package unnamed;

import java.util.Stack;

/** Helpers for texts and events: pushes a built text on a stack and returns the next index. */
public final class StackUtil {
    private StackUtil() {
    }

    public static int pushNext(char[] chars, StringBuilder builder, Object value, Stack<? super String> stack, int index, int step) {
        stack.push(builder.append(chars).append(value).toString());
        return index + step;
    }
}
