/*
 * Contract for a source of media timing: latency and offset lookups, plus suspending waits for a
 * position or a range that resume with LiveUserData.
 */
package app.game.api;

import kotlin.coroutines.Continuation;
import app.live.LiveUserData;

public interface MediaTimingSource {
    long getLatency(int mode, long value);

    long computeOffset(int mode, long first, long second);

    Object awaitPosition(long position, Continuation<? super LiveUserData> continuation);

    Object awaitRange(long position, long range, Continuation<? super LiveUserData> continuation);
}
