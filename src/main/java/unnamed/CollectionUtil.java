package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The list copy of {@link Logger2}, under the name this caller uses. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> copyListSafely(List<T> list) {
        return (ArrayList<T>) (ArrayList<?>) Logger2.copyListSafely(list);
    }
}
