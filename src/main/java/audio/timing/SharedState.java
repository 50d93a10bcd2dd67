/*
 * Lazily created shared object whose construction starts an Executor2 thread, named from a
 * character-mapped constant, and which exposes an initialized flag.
 */
package audio.timing;

import app.tagging.Tag;
import statemachine.Executor2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SharedState implements Tag
{
    public static final Object LOCK = new Object();
    public final        AtomicBoolean initialized  = new AtomicBoolean( false );
    public static       SharedState instance;


    public SharedState ()
    {
        new AtomicBoolean( false );
        // decode the thread name
        final char[] name = new char[13];
        for (int i = 0; i < 13; i++)
        {
            int c = "JegiYrmx}Yxmp".charAt( i );
            if (c <= 127 && c >= 33)
            {
                // Characters with codes 33 to 127 are shifted down by 37 and wrapped back into 33
                // to 126; other characters are kept.
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) shifted += 94;
                c = shifted + 33;
            }
            name[i] = (char) c;
        }
        new Executor2( new String( name ) ).start();
    }

    public static SharedState getInstance ()
    {
        // Both the check and the creation happen under LOCK, so getInstance starts one executor at
        // most; calling the public constructor directly starts another one each time.
        synchronized (LOCK)
        {
            if (instance == null)  instance = new SharedState();
            return instance;
        }
    }

    public final boolean isInitialized ()
    {
        return initialized.get();
    }
}
