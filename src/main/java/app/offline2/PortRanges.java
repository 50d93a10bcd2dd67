/*
 * Holds a shared integer progression from 8000 to 8999 inclusive, step one.
 */
package app.offline2;

public final class PortRanges {
    public static final kotlin.ranges.IntProgression portRange = new kotlin.ranges.IntProgression(8000, 8999, 1);
}
