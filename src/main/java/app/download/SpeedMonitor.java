/*
 * Runs as a coroutine body that records the task's monitor start time, waits one second, and then
 * repeats a refresh round every 1000 ms until its scope is no longer active. Each round updates
 * the task state and completed size, builds a speed text into taskInfo.status, may clear
 * retryCount, and passes taskInfo to progressListener. label records where to resume, and L$0
 * holds the scope across suspensions. The speed comes from the task's SpeedTracker, which is read
 * under that tracker's lock.
 */
package app.download;

import android.os.SystemClock;

import app.cache.SpeedTracker;

import app.text.CharLoopHelper;

import com.syradex.lib.downloader.publish.TaskInfo;

import java.util.Arrays;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;

import unnamed.GlideOptionsFactory;

/** Refreshes a task's progress and speed text once a second while its scope is active. */
public final class SpeedMonitor extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This holds the CoroutineScope across suspensions so that the isActive checks work after
     * resuming.
     */
    private Object L$0;
    /**
     * 0 means first entry and 1 means resumed after a delay; any other value throws.
     */
    public int label;
    public final DownloadTask2 task;

    public SpeedMonitor(DownloadTask2 task, Continuation completion) {
        super(2, completion);
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per create keeps label and scope separate for each launch.
        SpeedMonitor speedMonitor = new SpeedMonitor(this.task, completion);
        speedMonitor.L$0 = value;
        return (Continuation<Unit>) (Continuation) speedMonitor;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SpeedMonitor) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        CoroutineScope coroutineScope;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(new String(decodeChars("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri")));
            }
            // When resuming, the scope is restored and any failure passed in from the delay, such
            // as cancellation, is rethrown.
            coroutineScope = (CoroutineScope) this.L$0;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            coroutineScope = (CoroutineScope) this.L$0;
            // This is set only on first entry, not on resumptions.
            this.task.monitorStartTime = SystemClock.uptimeMillis();
            if (!CoroutineScopeKt.isActive(coroutineScope)) {
                return Unit.INSTANCE;
            }
            this.L$0 = coroutineScope;
            this.label = 1;
            // When delay suspends, the marker is returned. The next invokeSuspend call arrives
            // with label 1 and falls into the loop below.
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        do {
            this.task.updateState(this.task.state, false);
            this.task.taskInfo.completedSize = this.task.getCompletedSize();
            TaskInfo taskInfo = this.task.taskInfo;
            SpeedTracker speedTracker = this.task.speedTracker;
            long speed;
            // Reuses a recent non-zero sample, otherwise takes a new one once enough time has passed
            measure:
            {
                long sampled;
                synchronized (speedTracker) {
                    // A non-zero speed sampled under 1000 ms ago is reused. Otherwise a new sample
                    // is taken if the old speed is non-zero or 500 ms have passed. For example,
                    // speed 0 and 300 ms elapsed gives 0 without sampling. computeSpeed locks the
                    // same object again, which Java allows because monitors are reentrant.
                    long elapsed = SystemClock.uptimeMillis() - speedTracker.lastTime;
                    sampled = 0L;
                    if (elapsed < 1000L) {
                        speed = speedTracker.speed;
                        if (speed != 0L) {
                            break measure;
                        }
                    }
                    if (speedTracker.speed != 0L || elapsed >= 500L) {
                        sampled = speedTracker.computeSpeed();
                    }
                }
                speed = sampled;
            }
            StringBuilder sb = new StringBuilder();
            String[] units = FileUtils.UNITS;
            float f = speed;
            String str;
            // Speeds below 1000 are shown as the plain number followed by a fixed suffix.
            if (f < 1000.0f) {
                str = GlideOptionsFactory.appendAndBuild(decodeChars(" F"), new StringBuilder().append(speed));
            } else {
                float logValue = (float) Math.log(f);
                double base = 1000.0f;
                // The exponent is the whole number of powers of 1000 in f. For 2500000, ln gives
                // about 14.73 and ln 1000 about 6.91, so the exponent is 2 and the shown value is
                // 2.5. That exponent selects letter index 1 of the unit string.
                int exponent = (int) (logValue / (float) Math.log(base));
                StringBuilder prefix = new StringBuilder().append(String.valueOf(new String(decodeChars("oQKXTI")).charAt(exponent - 1)));
                String unit = GlideOptionsFactory.appendAndBuild(new char[0], prefix);
                str = String.format(Locale.ENGLISH, new String(decodeChars(")25j )wF")),
                        Arrays.copyOf(new Object[]{Float.valueOf(f / (float) Math.pow(base, (float) exponent)), unit}, 2));
            }
            taskInfo.status = GlideOptionsFactory.appendAndBuild(decodeChars("3w"), sb.append(str));
            // retryCount is cleared once the newly built status fails the CharLoopHelper.matches
            // check.
            if (this.task.retryCount > 0 && !CharLoopHelper.matches(decodeChars("4"), this.task.taskInfo.status)) {
                this.task.retryCount = 0;
            }
            this.task.progressListener.onProgress(this.task.taskInfo);
            if (!CoroutineScopeKt.isActive(coroutineScope)) {
                return Unit.INSTANCE;
            }
            this.L$0 = coroutineScope;
            this.label = 1;
        } while (DelayKt.delay(1000L, this) != suspended);
        return suspended;
    }

    /** Reverses the character rotation applied to the embedded string constants. */
    private static char[] decodeChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return chars;
    }
}
