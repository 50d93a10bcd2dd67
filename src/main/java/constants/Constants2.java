/*
 * Defines a shared fifty-second timeout as a TimeStamp.
 */
package constants;

import audio.timing.TimeStamp;

public final class Constants2 {
    public static final TimeStamp timeout = TimeStamp.fromSeconds(50L);
}
