package app.lazy.pkgift;

/**
 * Java access to the remote API that PkGalvoVioLazy.kt resolves lazily; every call returns the
 * same cached instance.
 */
public final class PkGalvoVioLazy {
    private PkGalvoVioLazy() {
    }

    public static RemoteApi get() {
        return PkGalvoVioLazyKt.getApi();
    }

    public static RemoteApi getInstance() {
        return get();
    }
}
