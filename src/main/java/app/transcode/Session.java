/*
 * A MediaTask over MediaSource that adds a second listener list guarded by lock3, a status
 * message, an optional pair of start and stop callbacks, and a deque of Callback2 entries. Before
 * starting, RunTask reads callbacks, startTime and minDuration from it. After a stop, StopTask
 * sends statusMessage to listeners2 while holding lock3. The name given to the superclass is built
 * by decodeName from an embedded text.
 */
package app.transcode;

import androidx.appcompat.widget.DB;

import app.media.callback.CompletionCallback;

import app.pipeline.listeners.Tag;

import callbacks2.Callback2;
import callbacks2.StatusListener;

import media.local.LocalMediaSource;
import media.source2.MediaSource;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class Session extends MediaTask<MediaSource> {
    public String hostName;
    public String statusMessage;
    /**
     * Guards listeners2; both removeListener and StopTask's notification loop hold it.
     */
    public final Object lock3;
    public final ArrayList<StatusListener> listeners2;
    public CompletionCallback pendingCallback;
    public final Callbacks callbacks = new Callbacks();
    /**
     * LinkedBlockingDeque is thread-safe by itself, so it needs no extra lock.
     */
    public final LinkedBlockingDeque<Callback2> queue = new LinkedBlockingDeque<>();

    public Session(String baseFolder) {
        super(decodeName(), baseFolder);
        Object obj = new Object();
        this.lock3 = obj;
        this.listeners2 = new ArrayList<>();
        new ArrayList<>();
    }

    private static String decodeName() {
        char[] cs = new char[16];
        // The bound 16 must match the literal's length; a shorter literal would make charAt throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < 16; i++) {
            int charAt = "XverwgshiQerekiv".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Only codes 33..127 are shifted, using the value DB.hW returns for the code with
                // 33, 4 and 94.
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative value is lifted by 94 before 33 is added, which keeps the result in
                // the 33..126 range.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }

    public static final class Callbacks {
        public Tag stopCallback;
        public Tag startCallback;
    }

    /**
     * Holds its Session both through super and as owner2. The constructor accepts only a
     * LocalMediaSource, though the field is typed as MediaSource.
     */
    public static final class Request2 extends PipelineStep {
        public final Session owner2;
        public final MediaSource params;

        public Request2(Session service, LocalMediaSource iParams) {
            super(service);
            this.owner2 = service;
            this.params = iParams;
        }
    }

    /**
     * Returns whether the listener was in the list; ArrayList.remove drops only the first equal
     * entry.
     */
    public final boolean removeListener(StatusListener listener) {
        checkNotNull(listener);
        boolean zRemove;
        synchronized (this.lock3) {
            zRemove = this.listeners2.remove(listener);
        }
        return zRemove;
    }
}
