// Stand-in for the IM SDK's collection helper com.netease.nimlib.util.CollectionUtils (the SDK is
// not served in a usable version): emptiness checks, joining, mapping and filtering, as the tree's
// SDK copies call them.
package com.netease.nimlib.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Turns one element into what is joined or collected in its place. */
    public interface Transformer extends com.netease.nimlib.p.f.a {
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return !isEmpty(items);
    }

    /** Both null, or the same elements in the same order. */
    public static boolean isEqual(List<?> first, List<?> second) {
        return Objects.equals(first, second);
    }

    /** The elements' text joined by the separator; "" for none. */
    public static String join(Collection<?> items, String separator) {
        return join(items, separator, value -> value);
    }

    public static String join(Collection<?> items, String separator, Transformer transformer) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(transformer.transform(item));
        }
        return builder.toString();
    }

    public static String joinToString(Collection<?> items) {
        return join(items, ", ");
    }

    /** "[a, b]": the elements for a log line; "null" for a null collection. */
    public static String describe(Collection<?> items) {
        return items == null ? "null" : "[" + join(items, ", ") + "]";
    }

    public static String describeAddresses(Collection<?> addresses) {
        return describe(addresses);
    }

    @SuppressWarnings("unchecked")
    public static <R> ArrayList<R> map(Collection<?> items, com.netease.nimlib.p.f.a transformer) {
        ArrayList<R> result = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                result.add((R) transformer.transform(item));
            }
        }
        return result;
    }

    public static <T> ArrayList<T> filter(Collection<T> items, Predicate<? super T> filter) {
        ArrayList<T> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (filter.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public static <T> boolean anyMatch(Collection<T> items, Predicate<? super T> filter) {
        return items != null && items.stream().anyMatch(filter);
    }

    public static <T> void forEach(Collection<T> items, Consumer<? super T> action) {
        if (items != null) {
            items.forEach(action);
        }
    }
}
