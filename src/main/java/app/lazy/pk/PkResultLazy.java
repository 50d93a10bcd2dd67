package app.lazy.pk;

/**
 * Java access to the private room repository that PkResultLazy.kt resolves lazily; every call
 * returns the same cached instance.
 */
public final class PkResultLazy {
    private PkResultLazy() {
    }

    public static PrivateRoomRepository get() {
        return PkResultLazyKt.getRepository();
    }

    public static PrivateRoomRepository getRepository() {
        return get();
    }

    public static PrivateRoomRepository repository() {
        return get();
    }
}
