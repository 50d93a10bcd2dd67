package util;

/** The value that FansInfoKt.toFansInfo is handed. */
public final class Sentinel {
    private Sentinel() {
    }
}
