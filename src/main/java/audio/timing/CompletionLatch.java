/*
 * Wraps a CountDownLatch: each signal counts down and logs the caller's class name, and await
 * blocks until the count reaches zero. A signal that arrives when the count is already zero
 * throws, with the log of earlier callers appended to the message.
 */
package audio.timing;

import androidx.appcompat.widget.DB;

import app.tagging.Tag;

import java.util.concurrent.CountDownLatch;

public final class CompletionLatch implements Tag
{
    public final CountDownLatch latch;
    public final StringBuffer   log;


    public CompletionLatch (int count)
    {
        log   = new StringBuffer();
        latch = new CountDownLatch( count );
    }

    public final void signal (Object caller)
    {
        // This is checked before counting down, so the signal that brings the count to zero
        // succeeds, and only a later one throws.
        if (latch.getCount() == 0)
        {
            // decode the error message
            final char[] message = new char[27];
            for (int i = 0; i < 27; i++)
            {
                int c = "Xli gsyrx mw ~ivs0 wxego A ".charAt( i );
                // Characters with codes 33 to 127 are passed through DB.hW, and a negative result
                // is raised by 94 before 33 is added back; other characters are kept as they are.
                if (c <= 127 && c >= 33)
                {
                    int shifted = DB.hW( c, 33, 4, 94 );
                    if (shifted < 0) shifted += 94;
                    c = shifted + 33;
                }
                message[i] = (char) c;
            }
            throw new RuntimeException( new String( message ) + log.toString() );
        }

        latch.countDown();
        // decode the separator written before each caller
        final char[] separator = new char[2];
        for (int i = 0; i < 2; i++)
        {
            int c = "3r".charAt( i );
            if (c <= 127 && c >= 33)
            {
                int shifted = DB.hW( c, 33, 4, 94 );
                if (shifted < 0) shifted += 94;
                c = shifted + 33;
            }
            separator[i] = (char) c;
        }
        // Each log entry is the mapped two-character separator followed by the caller's fully
        // qualified class name.
        log.append( new String( separator ) )
           .append( caller.getClass().getName() );
    }

    public final void await () throws InterruptedException
    {
        latch.await();
    }
}
