package app.util;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection index checks (kotlin.collections.CollectionsKt) under the name its callers use. */
public final class CollectionChecks {

    private CollectionChecks() {
    }

    /** Throws the ArithmeticException that Kotlin throws when an index passes Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
