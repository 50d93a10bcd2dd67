package lists;

import com.squareup.wire.internal.Internal;

import java.util.List;

/** A message's repeated field, copied as an unmodifiable list; a null element fails with the field's name. */
public final class ListCopier {
    private ListCopier() {
    }

    public static <T> List<T> immutableCopy(char[] name, List<? extends T> list) {
        return Internal.immutableCopyOf(new String(name), list);
    }

    public static <T> List<T> copyOf(char[] name, List<? extends T> list) {
        return Internal.immutableCopyOf(new String(name), list);
    }
}
