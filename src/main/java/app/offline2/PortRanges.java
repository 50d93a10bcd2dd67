package app.offline2;

public final class PortRanges {
    /**
     * Static final, so it is built once at class initialisation and shared.
     */
    public static final qK2.g2 portRange = new qK2.g2(8000, 8999, 1);
}
