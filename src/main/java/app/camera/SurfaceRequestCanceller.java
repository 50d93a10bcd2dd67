/*
 * Implements three callbacks over three untyped slots that each method casts to its own types. Two
 * methods only forward to a static handler. u() withdraws a preview state holder: it clears the
 * view's shared reference if that reference still points at the holder and marks the holder IDLE.
 * It then cancels the holder's pending future and removes the holder's entry from the fragment's
 * count state, passing any removed entry to a background task.
 */
package app.camera;

import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$g;
import androidx.camera.view.aK;
import androidx.camera.view.al_2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import com.netease.nimlib.push.net.lbs.a;

import app.dispatch2.CloseableKt;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks2.ActionDialog;
import app.tasks2.InputFragment;
import app.tasks2.OnlineCountState;

public final class SurfaceRequestCanceller implements al_2.g, ListenerSet.Event, a.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public SurfaceRequestCanceller(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.C0((AnalyticsListener.EventTime) this.first, (Format) this.second, (DecoderReuseEvaluation) this.third, (AnalyticsListener) listener);
    }

    @Override // com.netease.nimlib.push.net.lbs.a.a_2
    public final void onObtainedSupportive(Boolean useIp) {
        a.fg((Boolean[]) this.first, (CountDownLatch) this.second, (Semaphore) this.third, useIp);
    }

    public final void u() {
        PreviewView$g surfaceProvider = (PreviewView$g) this.first;
        aK stateHolder = (aK) this.second;
        InputFragment inputFragment = (InputFragment) this.third;
        AtomicReference atomicReference = surfaceProvider.this$0.hv;
        // Clears the reference only while it still holds this holder, so a holder that has already
        // been replaced is left untouched. The loop repeats only when compareAndSet fails yet the
        // reference still reads as this holder.
        while (true) {
            if (atomicReference.compareAndSet(stateHolder, null)) {
                stateHolder.u(PreviewView.eI.IDLE);
                break;
            } else if (atomicReference.get() != stateHolder) {
                break;
            }
        }
        Future future = stateHolder.dx;
        if (future != null) {
            // cancel(false) does not interrupt a running task. Clearing dx afterwards lets a
            // repeated call skip the cancel.
            future.cancel(false);
            stateHolder.dx = null;
        }
        OnlineCountState countState = inputFragment.getCountState();
        // The entry is removed under the entries lock and marked inactive before it is handed to
        // the executor.
        synchronized (countState.entries) {
            OnlineCountState.Entry remove = (OnlineCountState.Entry) countState.entries.remove(stateHolder);
            if (remove != null) {
                remove.active.set(false);
                CloseableKt.taskExecutor().execute(new ActionDialog(countState, remove));
            }
        }
    }
}
