/*
 * Circular byte store over a ByteBuffer that holds count bytes starting at readPos and wraps at
 * capacity. read and write each move at most one contiguous run per call, so a caller must loop to
 * cross the wrap point.
 */
package audio.timing;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import app.tagging.Tag;

import java.nio.ByteBuffer;

public final class RingBuffer implements Tag
{
    public int         count;
    public int         readPos;
    public ByteBuffer  buffer;


    public final int read (int dsto, ByteBuffer dst, int n)
    {
        // Example: capacity 8, readPos 6, count 4 and n 10 give min(10, min(4, 2)) = 2 bytes;
        // readPos then wraps to 0 and count drops to 2.
        final int length    = Math.min( n, Math.min( count, buffer.capacity() - readPos ) );
        ByteBufferHelper.copyBuffer(
                buffer, readPos,
                dst, dsto,
                length
        );
        count  -= length;
        readPos += length;
        if (readPos == buffer.capacity()) readPos = 0;

        return length;
    }

    public final int write (int dsto, ByteBuffer dst, int n)
    {
        // start is the first free byte; the free run goes to capacity when start is at or past
        // readPos, and otherwise stops at readPos.
        int start = (readPos + count) % buffer.capacity(),
            end = Math.max( start, readPos ) == start ? buffer.capacity() : readPos;
        final int length    = Math.min( end - start, n );
        final int limit     = dst.limit();
        dst.limit( dst.capacity() );

        ByteBufferHelper.copyBuffer(
                dst, dsto,
                buffer, start,
                length
        );
        dst.limit( limit );

        count += length;
        return length;
    }

    public final void skip (int length)
    {
        // Skipping more than is stored empties the buffer and resets readPos to 0.
        if (length > count)
        {
            count  = 0;
            readPos = 0;
        }
        else
        {
            readPos = (readPos + length) % buffer.capacity();
            count  -= length;
        }
    }
}
