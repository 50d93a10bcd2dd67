package qRN;

import app.utils.alL;

/** Renamed holder of the main-thread coroutine dispatcher. */
public final class jP {
    public static final alL u = new alL();

    private jP() {
    }
}
