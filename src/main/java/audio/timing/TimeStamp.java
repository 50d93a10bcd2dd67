/*
 * Mutable time value held in microseconds. It converts to and from seconds and milliseconds and
 * does arithmetic either in place or into a destination.
 */
package audio.timing;

import app.marker2.Marker;
import app.tagging.Tag;

public final class TimeStamp implements Marker, Tag
{
    /**
     * ZERO is one shared instance with a public, writable value, so calling add, subtract or a
     * setter on it changes it for every user.
     */
    public static final TimeStamp ZERO = new TimeStamp( 0L );

    /**
     * volatile makes each read see the latest write made by any thread.
     */
    public volatile long value;


    public TimeStamp (long microseconds)
    {
        value = microseconds;
    }

    @Override
    public final boolean equals (Object object)
    {
        return object instanceof TimeStamp && value == ((TimeStamp) object).value;
    }

    public static TimeStamp fromSeconds (long seconds)
    {
        return new TimeStamp( seconds * 1000000L );
    }

    public final boolean isAfter (TimeStamp other)
    {
        return value > other.value;
    }

    public final boolean isPositive ()
    {
        return value > 0;
    }

    public final boolean isBefore (TimeStamp other)
    {
        return value < other.value;
    }

    public final boolean isAtLeast (TimeStamp other)
    {
        return value >= other.value;
    }

    public final boolean isNegative ()
    {
        return value < 0;
    }

    public final boolean isAtMost (TimeStamp other)
    {
        return value <= other.value;
    }

    public final void add (TimeStamp other)
    {
        value += other.value;
    }

    /**
     * Integer division truncates toward zero: 1,999,999 gives 1 and -1,500,000 gives -1.
     */
    public final long toSeconds ()
    {
        return value / 1000 / 1000;
    }

    public final void subtract (TimeStamp other)
    {
        value -= other.value;
    }

    public final long toMillis ()
    {
        return value / 1000;
    }

    public final void addTo (TimeStamp other, TimeStamp dst)
    {
        // The sum is worked out before it is stored, so dst may be this or other.
        dst.value = value + other.value;
    }

    public final void setSeconds (long seconds)
    {
        // The product is a long; a seconds value above about 9.2e12 overflows.
        value = seconds * 1000000;
    }

    public final void subtractTo (TimeStamp other, TimeStamp dst)
    {
        dst.value = value - other.value;
    }

    public final void setMillis (long millis)
    {
        value = millis * 1000;
    }

    @Override
    public final String toString ()
    {
        return Long.toString( value );
    }
}
