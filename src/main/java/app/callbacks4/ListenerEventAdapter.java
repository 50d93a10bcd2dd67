/*
 * Either resolves a callback future by queueing CameraX initialization work on the state's
 * executor, or forwards an analytics event to DefaultAnalyticsCollector. The two stored arguments
 * change meaning by role: a WorkerState and a Context for attachCompleter, and an EventTime plus
 * either an exception or decoder counters for invoke, chosen by eventType.
 */
package app.callbacks4;

import android.content.Context;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.Executor;

public final class ListenerEventAdapter implements CallbackToFutureAdapter.Resolver, ListenerSet.Event {
    public final int eventType;
    public final Object firstArg, secondArg;

    public ListenerEventAdapter(int eventType, Object firstArg, Object secondArg) {
        this.eventType = eventType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        WorkerState internal = (WorkerState) firstArg;
        Context context = (Context) secondArg;
        Executor executor = internal.executor;
        // The timestamp is taken on the calling thread before queueing. It is passed to the task
        // with the executor and the completer.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new ContentBindingBase(internal, context, executor, completer, elapsedRealtime));
        // The debug tag attached to the future created around this resolver.
        return ("CameraX initInternal");
    }

    @Override
    public void invoke(Object invoke) {
        int eventType = this.eventType;
        Object secondArg = this.secondArg;
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) firstArg;
        // Only eventType 1 goes to the playback-error handler. Every other value, including the 0
        // used by CameraXInitFunction, goes to the decoder-counters handler, so secondArg must
        // match the branch taken.
        switch (eventType) {
            case 1:
                DefaultAnalyticsCollector.sc(eventTime, (PlaybackException) secondArg, (AnalyticsListener) invoke);
                break;
            default:
                DefaultAnalyticsCollector.Wo(eventTime, (DecoderCounters) secondArg, (AnalyticsListener) invoke);
        }
    }
}
