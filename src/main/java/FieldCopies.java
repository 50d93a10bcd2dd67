import com.squareup.wire.internal.Internal;

import java.util.Map;

/** Copies a message's map field, named by the characters, into an immutable map (Wire's Internal.immutableCopyOf). */
public final class FieldCopies {
    private FieldCopies() {
    }

    public static <K, V> Map<K, V> copyMap(char[] nameChars, Map<K, ? extends V> map) {
        return Internal.immutableCopyOf(new String(nameChars), map);
    }
}
