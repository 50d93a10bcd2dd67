/*
 * Stamps audio buffers with a presentation time and a duration taken from a running count, so each
 * buffer starts where the previous one ended. updateTime seeds the count from an outside
 * timestamp. process turns the count into time for each audio buffer and then advances it by the
 * buffer's byte count from getFlags.
 */
package audio.timing;

import app.codec.OutputBuffer;
import app.tagging.Tag;
import format.AudioFormat;
import statemachine.CryptoInfo;

public class AudioClock implements Tag
{
    public final TimeStamp   startTime    = new TimeStamp( 0 );
    public TimeStamp   currentTime   = new TimeStamp( 0 );
    public final AudioFormat format       = new AudioFormat();
    public long       sampleCount;


    public void reset ()
    {
        startTime.value    = 0;
        currentTime.value  = 0;
        sampleCount = 0;
    }

    public void updateTime (TimeStamp rtcp)
    {
        currentTime.value = rtcp.value - TimeStamp.ZERO.value;
        // alignToFrame rounds up to a whole frame, so the count restarts on a frame boundary.
        sampleCount = AudioTimeUtils.alignToFrame( currentTime, format );
    }

    public void process (OutputBuffer buffer)
    {
        // Buffers that aren't audio are left untimed, and the count does not move.
        if (!buffer.getCryptoInfo().majorType.equals( CryptoInfo.MajorType.AUDIO )) return;

        AudioTimeUtils.samplesToTime( sampleCount, format, currentTime );
        startTime.value = 0;
        // startTime ends up equal to currentTime; currentTime is then reused for the duration, so
        // the presentation value has to live in startTime.
        startTime.add( currentTime );
        buffer.setPresentationTime( startTime );

        AudioTimeUtils.samplesToTime( buffer.getFlags(), format, currentTime );
        buffer.setDuration( currentTime );

        sampleCount += buffer.getFlags();
    }
}
