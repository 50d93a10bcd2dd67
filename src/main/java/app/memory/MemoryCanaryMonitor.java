/*
 * Periodically samples the process's Java heap, native heap and PSS figures into per-key lists,
 * reduces each full window of samples to summary statistics, and posts them as IssueReports. init
 * creates the BatchBuffer sampler and caches an ActivityManager and the memory classes in
 * MemoryState; start and onVisibilityChanged start or stop that sampler. Each onTick call appends
 * one sample per metric and posts an immediate report when Java heap use passes 85% or 97% of its
 * maximum. onWindowFull turns the collected lists into maxima, minima and 90th percentiles and
 * posts them at level 1025. onDetectIssue calls the parent handler and then, when no status has
 * been produced, launches ReportSendTask on the IO dispatcher.
 */
package app.memory;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Debug;

import androidx.appcompat.widget.DB;

import app.activation.CoroutineHelper;
import app.analytics2.DetectIssueStatus;
import app.analytics2.IssueReport;
import app.coroutine.GazeInitializer;
import app.feedback.FeedbackHelper;
import app.strings.StringDecoder;
import app.utils.CancellableContinuation;
import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.collections.ListJoiner;
import collections.MapBuilder;

import com.syradex.lib.gartatia.memorycanary.model.JavaMemInfo;
import com.syradex.lib.gartatia.memorycanary.model.MemInfo;
import com.syradex.lib.gartatia.memorycanary.model.NativeMemInfo;
import com.syradex.lib.gartatia.memorycanary.model.PssInfo;

import config.MemoryCanaryConfig;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import gaze.GazeClient;
import gaze.GazeDetector;
import gaze.GazeListener;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import scheduler.BatchBuffer;
import scheduler.SchedulerHolder;

// Samples Java, native and PSS memory usage and reports it in batches.
public final class MemoryCanaryMonitor extends GazeDetector implements BatchBuffer.FlushListener<Long> {
    /**
     * Supplies sampleIntervalMillis and reportIntervalMillis to the sampler in init;
     * ReportSendTask also reads reportIntervalMillis to throttle its sends.
     */
    public final MemoryCanaryConfig config;
    /**
     * Built once in the constructor and returned by getName.
     */
    public final String tag3;
    
    /**
     * Delegates through the int constructor, so it also ends up with a new default config and
     * autoEnabled set to true.
     */
    public MemoryCanaryMonitor() {
        this(0);
    }

    /**
     * Builds a new default MemoryCanaryConfig with autoEnabled set to true; onTick and
     * onWindowFull use this form for their fallback detector when no registered one carries the
     * tag.
     */
    public MemoryCanaryMonitor(int mask) {
        this(new MemoryCanaryConfig(), true);
    }

    /**
     * autoEnabled is handed to GazeDetector; the config is kept for init, which sizes the sampler
     * from it, and for ReportSendTask.
     */
    public MemoryCanaryMonitor(MemoryCanaryConfig config, boolean autoEnabled) {
        super(autoEnabled);
        this.config = config;
        // Decodes the obfuscated literal character by character
        char[] cs = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "QiqGerev}Ke~i".charAt(i);
            if (c <= 127 && c >= 33) {
                // Only characters in 33..127 are transformed, and others are copied as they are; a
                // negative result from DB.hW is lifted by 94 before 33 is added back.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        // Stored so that getName does not rebuild the name on each call.
        this.tag3 = CharStrings.concatChars(cs, "GE#");
    }

    /**
     * Set by ReportSendTask after each send attempt and compared there against half the report
     * interval; it starts at 0, so the first check always passes.
     */
    public long lastReportTime;
    /**
     * Created in init; start and onVisibilityChanged dereference it, so neither may run before
     * init.
     */
    public BatchBuffer<Long> sampler;

    public final String getName() {
        return tag3;
    }

    @Override
    public final String getTag() {
        // Rebuilt from its literal on every call using the same per-character transform as the
        // constructor; onTick and onWindowFull look detectors up by a tag produced from the same
        // literal through StringDecoder.
        char[] cs = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "qiqsv}cgerev}".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        return new String(cs);
    }

    @Override
    public final void init(Application application, GazeListener user) {
        // Created first because start and onVisibilityChanged rely on it; this monitor is passed
        // as the FlushListener that receives the sampler's callbacks.
        sampler = new BatchBuffer<>(config.sampleIntervalMillis, config.reportIntervalMillis, this);
        String processName = FeedbackHelper.getProcessName(application);
        // The name built here is passed, together with the current process name, to al_2.cN; the
        // memory setup below runs only when that call returns false.
        char[] decoded = new char[14];
        int i = 0;
        for (int j = 0; j < 14; j++) {
            int c = ">lietcerep}wmw".charAt(j);
            if (c <= 127 && c >= 33) {
                // Shifts each character in 33..127 down by 37 and wraps it into 94 slots starting
                // at 33; for inputs 33..36 the remainder is negative, so 94 is added first.
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            decoded[j] = (char) c;
        }
        if (!androidx.appcompat.view.menu.al_2.cN(decoded, processName, false)) {
            // Stored before the service lookup so that the context check below reads this
            // application.
            MemoryState.appContext = application;
            MemoryState.initialized = true;
            Object service = null;
            Context context;
            if (MemoryState.initialized) {
                context = MemoryState.appContext;
            } else {
                GazeInitializer instance = GazeInitializer.InstanceHolder.instance();
                context = instance != null ? instance.context : null;
            }
            // Without a context, service stays null and the NullPointerException below is thrown.
            if (context != null) {
                char[] serviceName = new char[8];
                for (int j = 0; j < 8; j++) {
                    int c = "egxmzmx}".charAt(j);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    serviceName[j] = (char) c;
                }
                // The service name is built with the same shift, and the returned object is cast
                // to ActivityManager below.
                service = context.getSystemService(new String(serviceName));
            }
            if (service == null) {
                char[] message = new char[64];
                // i is the counter declared at the top of init and is still 0 here, so the whole
                // message is built.
                for (; i < 64; i++) {
                    int c = "rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh2ett2Egxmzmx}Qerekiv".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    message[i] = (char) c;
                }
                throw new NullPointerException(new String(message));
            }
            // Caches the manager and both memory classes in MemoryState; onTick reads
            // activityManager on every sample, and this is the only place in the class that sets
            // it.
            MemoryState.memoryClass = (MemoryState.activityManager = (ActivityManager) service).getMemoryClass();
            MemoryState.largeMemoryClass = MemoryState.activityManager.getLargeMemoryClass();
        }
        // The parent init runs last, after the sampler and MemoryState are ready, whether or not
        // the memory setup branch ran.
        super.init(application, user);
    }

    @Override
    public final void start() {
        BatchBuffer<Long> sampler = this.sampler;
        // The started guard stops start from calling sampler.start a second time;
        // onVisibilityChanged calls it without this check.
        if (!sampler.started) {
            sampler.start();
        }
        super.start();
    }
    
    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Visibility changes are ignored until the detector has started.
        if (this.isStarted()) {
            if (visible) {
                this.sampler.start();
            } else {
                // Stops the sampler inline by clearing started, cancelling the sample task and,
                // when one is pending, the flush task, and zeroing each id so they read as
                // unscheduled afterwards.
                BatchBuffer<Long> sampler = this.sampler;
                if (sampler.started) {
                    sampler.started = false;
                    SchedulerHolder.cancel(sampler.sampleTaskId);
                    sampler.sampleTaskId = 0;
                    int flushTaskId = sampler.flushTaskId;
                    if (flushTaskId != 0) {
                        SchedulerHolder.cancel(flushTaskId);
                        sampler.flushTaskId = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void onTick(LinkedHashMap<String, LinkedList<Long>> map) {
        try {
            // t marks the start of both memory queries; the elapsed milliseconds are stored as the
            // sample's cost time.
            long t = System.currentTimeMillis();
            Debug.MemoryInfo[] processMemoryInfo = MemoryState.activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            int i = 0;
            // An empty result array gives a PssInfo built from 0 instead of an index failure.
            Debug.MemoryInfo mInfo = processMemoryInfo.length == 0 ? null : processMemoryInfo[0];
            PssInfo processPss = mInfo != null ? PssInfo.Converter.from(mInfo) : new PssInfo(0);
            Debug.MemoryInfo debugInfo = new Debug.MemoryInfo();
            // A second reading comes from Debug.getMemoryInfo, which fills the passed object for
            // the current process.
            Debug.getMemoryInfo(debugInfo);
            PssInfo debugPss = PssInfo.Converter.from(debugInfo);
            MemInfo m = new MemInfo(processPss, debugPss, 159);
            m.setCostTime(System.currentTimeMillis() - t);

            JavaMemInfo jinfo = m.getJavaMemInfo();
            if (jinfo != null) {
                // The ratio is computed in floating point, e.g. used 230 and max 256 gives 0.898,
                // which posts level 1026, and used 250 gives 0.977, which posts level 1027; a max
                // of 0 gives Infinity, which also posts level 1027, or NaN when used is also 0,
                // which posts nothing.
                double xr = (double) jinfo.getUsed() / jinfo.getMax();
                if (xr > 0.97) {
                    // Reports are posted only when a GazeInitializer instance exists; the samples
                    // below are recorded either way.
                    if (GazeInitializer.InstanceHolder.instance() != null) {
                        long used = jinfo.getUsed();
                        long max = jinfo.getMax();
                        String tag = StringDecoder.decode("qiqsv}cgerev}");
                        Pair[] pairs = new Pair[2];
                        pairs[0] = new Pair<>(StringDecoder.decode("nezecywih"), Long.valueOf(used));
                        pairs[1] = new Pair<>(StringDecoder.decode("nezecqe|"), Long.valueOf(max));
                        // The report extras hold the raw used and max longs under the same keys
                        // that the sampling lists use.
                        LinkedHashMap lvm = MapBuilder.linkedMapOf(pairs);
                        GazeInitializer instance = GazeInitializer.InstanceHolder.instance();
                        GazeClient detector;
                        // Uses the registered detector with this tag, or a new monitor from the
                        // int constructor when none is found.
                        if (instance == null || (detector = instance.findByTag(StringDecoder.decode("qiqsv}cgerev}"))) == null) {
                            detector = new MemoryCanaryMonitor(0);
                        }
                        // Level 1027 marks the higher threshold; ReportSendTask sends an event
                        // only for level 1025.
                        GazeInitializer.postEvent(new IssueReport(1027, tag, lvm, detector), null);
                    }
                } else if (xr > 0.85) {
                    if (GazeInitializer.InstanceHolder.instance() != null) {
                        long used = jinfo.getUsed();
                        long max = jinfo.getMax();
                        String tag = StringDecoder.decode("qiqsv}cgerev}");
                        Pair[] pairs = new Pair[2];
                        pairs[0] = new Pair<>(StringDecoder.decode("nezecywih"), Long.valueOf(used));
                        pairs[1] = new Pair<>(StringDecoder.decode("nezecqe|"), Long.valueOf(max));
                        LinkedHashMap lvmxx = MapBuilder.linkedMapOf(pairs);
                        GazeInitializer instance = GazeInitializer.InstanceHolder.instance();
                        GazeClient detector;
                        if (instance == null || (detector = instance.findByTag(StringDecoder.decode("qiqsv}cgerev}"))) == null) {
                            detector = new MemoryCanaryMonitor(0);
                        }
                        // Level 1026 is the lower threshold; because of the else-if, a single tick
                        // posts at most one of the two levels.
                        GazeInitializer.postEvent(new IssueReport(1026, tag, lvmxx, detector), null);
                    }
                }

                String key = StringDecoder.decode("nezecywih");
                // Each key's list is created on first use and then appended to; onWindowFull reads
                // the lists under the same keys, so a key changed here must also change there.
                LinkedList<Long> values = map.get(key);
                if (values == null) {
                    values = new LinkedList<>();
                    map.put(key, values);
                }
                values.add(jinfo.getUsed());
                key = StringDecoder.decode("nezecqe|");
                values = map.get(key);
                if (values == null) {
                    values = new LinkedList<>();
                    map.put(key, values);
                }
                values.add(jinfo.getMax());
            }

            NativeMemInfo ninfo = m.getNativeMemInfo();
            // Native samples are skipped when MemInfo has no native part, so those lists can end
            // up shorter than the Java ones.
            if (ninfo != null) {
                String key = StringDecoder.decode("rexmzicywih");
                LinkedList<Long> values = map.get(key);
                if (values == null) {
                    values = new LinkedList<>();
                    map.put(key, values);
                }
                values.add(ninfo.getUsed());
                key = StringDecoder.decode("rexmziclietcwm~i");
                values = map.get(key);
                if (values == null) {
                    values = new LinkedList<>();
                    map.put(key, values);
                }
                values.add(ninfo.getTotal());
            }

            PssInfo pss = m.getPssInfo();
            if (pss != null) {
                char[] cs = new char[14];
                for (int j = 0; j < 14; j++) {
                    int c = "hifykTwwcxsxep".charAt(j);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[j] = (char) c;
                }
                // The key is built inline here, while onWindowFull reads it through
                // StringDecoder.decode on the same literal; both must give the same string, or
                // these samples are never found.
                String key = new String(cs);
                LinkedList<Long> values = map.get(key);
                if (values == null) {
                    values = new LinkedList<>();
                    map.put(key, values);
                }
                values.add(pss.getTotalPss());
            }

            PssInfo otherPss = m.getProcessPss();
            if (otherPss != null) {
                char[] cs = new char[12];
                // i is the counter declared at the top of onTick and is still 0 here; code that
                // advanced it before this loop would leave part of the key unset.
                for (; i < 12; i++) {
                    int c = "eqwTwwcxsxep".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i] = (char) c;
                }
                String key = new String(cs);
                LinkedList<Long> values = map.get(key);
                if (values == null) {
                    values = new LinkedList<>();
                    map.put(key, values);
                }
                values.add(otherPss.getTotalPss());
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves onTick unchanged and without wrapping.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void onWindowFull(LinkedHashMap map) {
        // Each statistic falls back to 0 when its key is missing or the list yields no max or min,
        // so an empty window reports zeros.
        List<Long> ls = (List<Long>) map.get(StringDecoder.decode("nezecqe|"));
        Long value;
        long javaMax;
        if (ls != null && (value = (Long) ListJoiner.maxOrNull(ls)) != null) {
            javaMax = value;
        } else {
            javaMax = 0L;
        }
        ls = (List<Long>) map.get(StringDecoder.decode("nezecywih"));
        long javaUsedMax;
        if (ls != null && (value = (Long) ListJoiner.maxOrNull(ls)) != null) {
            javaUsedMax = value;
        } else {
            javaUsedMax = 0L;
        }
        ls = (List<Long>) map.get(StringDecoder.decode("nezecywih"));
        long javaUsedMin;
        if (ls != null && (value = (Long) ListJoiner.minOrNull(ls)) != null) {
            javaUsedMin = value;
        } else {
            javaUsedMin = 0L;
        }
        // 90th percentile, interpolated between neighbouring samples
        ls = (List<Long>) map.get(StringDecoder.decode("nezecywih"));
        double p90Heap = 0.0;
        double p90Alloc;
        if (ls != null) {
            // toArray returns a new array, so the sort below leaves the list in the map in its
            // original order.
            Object[] las = ls.toArray(new Long[0]);
            if (las == null) {
                throw new NullPointerException(StringDecoder.decode("rypp gerrsx fi gewx xs rsr1rypp x}ti osxpmr2Evve}@XB"));
            }
            Number[] numbers = (Number[]) las;
            int length = numbers.length;
            if (length != 0) {
                Arrays.sort(numbers);
                // Position (n - 1) * 0.9 over sorted samples, e.g. n = 5 gives position 3.6, index
                // 3 and fraction 0.6, so the value is 0.4 * s[3] + 0.6 * s[4]; p90Alloc comes from
                // the Java used samples.
                double position = (length - 1) * 0.9;
                int index = (int) Math.floor(position);
                double fraction = position - index;
                // A fraction of 0 takes the sample directly, which keeps index + 1 inside the
                // array when there is only one sample (n = 1 gives position 0).
                if (fraction == 0.0) {
                    p90Alloc = numbers[index].doubleValue();
                } else {
                    double lower = numbers[index].doubleValue() * (1 - fraction);
                    p90Alloc = numbers[index + 1].doubleValue() * fraction + lower;
                }
            } else {
                p90Alloc = 0.0;
            }
        } else {
            p90Alloc = 0.0;
        }
        ls = (List<Long>) map.get(StringDecoder.decode("nezecywih"));
        if (ls != null) {
            ListJoiner.sum(ls);
        }
        ls = (List<Long>) map.get(StringDecoder.decode("rexmziclietcwm~i"));
        long nativeTotalMax;
        if (ls != null && (value = (Long) ListJoiner.maxOrNull(ls)) != null) {
            nativeTotalMax = value;
        } else {
            nativeTotalMax = 0L;
        }
        ls = (List<Long>) map.get(StringDecoder.decode("rexmzicywih"));
        long nativeUsedMax;
        if (ls != null && (value = (Long) ListJoiner.maxOrNull(ls)) != null) {
            nativeUsedMax = value;
        } else {
            nativeUsedMax = 0L;
        }
        ls = (List<Long>) map.get(StringDecoder.decode("rexmzicywih"));
        long nativeUsedMin;
        if (ls != null && (value = (Long) ListJoiner.minOrNull(ls)) != null) {
            nativeUsedMin = value;
        } else {
            nativeUsedMin = 0L;
        }
        ls = (List<Long>) map.get(StringDecoder.decode("rexmzicywih"));
        if (ls != null) {
            ListJoiner.sum(ls);
        }
        // The same interpolation, applied to the native used samples and stored in p90Heap; when
        // there are no samples, p90Heap keeps its initial 0.0.
        ls = (List<Long>) map.get(StringDecoder.decode("rexmzicywih"));
        if (ls != null) {
            Object[] las = ls.toArray(new Long[0]);
            if (las == null) {
                throw new NullPointerException(StringDecoder.decode("rypp gerrsx fi gewx xs rsr1rypp x}ti osxpmr2Evve}@XB"));
            }
            Number[] numbers = (Number[]) las;
            int length = numbers.length;
            if (length != 0) {
                Arrays.sort(numbers);
                double position = (length - 1) * 0.9;
                int index = (int) Math.floor(position);
                double fraction = position - index;
                if (fraction == 0.0) {
                    p90Heap = numbers[index].doubleValue();
                } else {
                    double lower = numbers[index].doubleValue() * (1 - fraction);
                    p90Heap = numbers[index + 1].doubleValue() * fraction + lower;
                }
            }
        }
        // Both PSS figures report the largest sample in the window.
        ls = (List<Long>) map.get(StringDecoder.decode("hifykTwwcxsxep"));
        long pssTotal;
        if (ls != null && (value = (Long) ListJoiner.maxOrNull(ls)) != null) {
            pssTotal = value;
        } else {
            pssTotal = 0L;
        }
        ls = (List<Long>) map.get(StringDecoder.decode("eqwTwwcxsxep"));
        long others;
        if (ls != null && (value = (Long) ListJoiner.maxOrNull(ls)) != null) {
            others = value;
        } else {
            others = 0L;
        }

        // The summary is built and posted only when a GazeInitializer instance exists; otherwise
        // the window's statistics are dropped.
        if (GazeInitializer.InstanceHolder.instance() != null) {
            String tag = StringDecoder.decode("qiqsv}cgerev}");
            Pair[] pairs = new Pair[10];
            // All values are passed as strings: whole numbers through String.valueOf, and the two
            // percentiles through String.format with a decoded pattern.
            pairs[0] = new Pair<>(StringDecoder.decode("qiqsv}cqe|"), String.valueOf(javaMax));
            pairs[1] = new Pair<>(StringDecoder.decode("qiqsv}cywihclmkliwx"), String.valueOf(javaUsedMax));
            pairs[2] = new Pair<>(StringDecoder.decode("qiqsv}cywihcps{iwx"), String.valueOf(javaUsedMin));
            pairs[3] = new Pair<>(StringDecoder.decode("qiqsv}cywihct=4"), String.format(StringDecoder.decode(")26j"), p90Alloc));
            pairs[4] = new Pair<>(StringDecoder.decode("qiqsv}crexmziclietcwm~i"), String.valueOf(nativeTotalMax));
            pairs[5] = new Pair<>(StringDecoder.decode("qiqsv}crexmzicywihclmkliwx"), String.valueOf(nativeUsedMax));
            pairs[6] = new Pair<>(StringDecoder.decode("qiqsv}crexmzicywihcps{iwx"), String.valueOf(nativeUsedMin));
            pairs[7] = new Pair<>(StringDecoder.decode("qiqsv}crexmzicywihct=4"), String.format(StringDecoder.decode(")26j"), p90Heap));
            pairs[8] = new Pair<>(StringDecoder.decode("qiqsv}chifykctwwcxsxep"), String.valueOf(pssTotal));
            pairs[9] = new Pair<>(StringDecoder.decode("qiqsv}ceqwctwwcxsxep"), String.valueOf(others));
            LinkedHashMap metrics = MapBuilder.linkedMapOf(pairs);

            // Falls back to a fresh monitor when no registered detector carries this tag
            GazeInitializer instance = GazeInitializer.InstanceHolder.instance();
            GazeClient detectt;
            if (instance == null || (detectt = instance.findByTag(StringDecoder.decode("qiqsv}cgerev}"))) == null) {
                detectt = new MemoryCanaryMonitor(0);
            }
            // Level 1025 is the only level that ReportSendTask turns into a sent event.
            GazeInitializer.postEvent(new IssueReport(1025, tag, metrics, detectt), null);
        }
    }

    /**
     * Written as a resumable state machine: label 0 stores this and report and calls the parent
     * handler; label 1 resumes after that call; label 2 launches ReportSendTask and returns either
     * the result or COROUTINE_SUSPENDED, and when resumed it returns the value it receives as the
     * status.
     */
    @Override
    public final Object onDetectIssue(IssueReport report, Continuation<? super DetectIssueStatus> completion) {
        // Keeps the state of this call between suspensions
        final class DetectIssueContinuation extends ContinuationImpl {
            /**
             * L$0 and L$1 swap roles between states: at label 1, L$0 holds the monitor and L$1 the
             * report, and at label 2 it is the other way round.
             */
            public Object L$1;
            /**
             * Resume point: 0 on first entry, 1 after the parent call, 2 after the send was
             * launched; the top bit marks a re-entry through invokeSuspend.
             */
            public int label;
            public Object L$0;
            public Object result;

            public DetectIssueContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Stores the resumed value and sets the top bit so that the next onDetectIssue
                // call reuses this object instead of wrapping it; the report is passed as null
                // because it is restored from the saved slots.
                this.result = result;
                label |= 0x80000000;
                return MemoryCanaryMonitor.this.onDetectIssue(null, this);
            }
        }
        DetectIssueContinuation continuation;
        resume: {
            // A continuation of this type with the top bit set is a resumption, and subtracting
            // Integer.MIN_VALUE clears the bit and leaves the plain label; anything else is a new
            // call and gets a fresh continuation.
            if ((Object) completion instanceof DetectIssueContinuation) {
                continuation = (DetectIssueContinuation) (Object) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new DetectIssueContinuation(completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        MemoryCanaryMonitor monitor;
        if (label != 0) {
            if (label != 1) {
                // At label 2 the resumed value is the final status; throwOnFailure rethrows it if
                // the resumption carried an exception.
                if (label == 2) {
                    MemoryCanaryMonitor savedMonitor = (MemoryCanaryMonitor) continuation.L$1;
                    IssueReport savedReport = (IssueReport) continuation.L$0;
                    ResultKt.throwOnFailure(result);
                    DetectIssueStatus status = (DetectIssueStatus) result;
                    return status;
                }
                // Any label other than 0, 1 or 2 is an invalid resumption and ends in an
                // IllegalStateException.
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i] = (char) c;
                }
                throw new IllegalStateException(new String(cs));
            }
            // Label 1 restores the report and monitor saved before the parent call and takes the
            // resumed value as the status.
            report = (IssueReport) continuation.L$1;
            monitor = (MemoryCanaryMonitor) continuation.L$0;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Saves the monitor and report so that a resumption at label 1 can continue with them.
            continuation.L$0 = this;
            continuation.L$1 = report;
            continuation.label = 1;
            super.onDetectIssue(report, continuation);
            if (suspended == null) {
                return suspended;
            }
            // On this path the parent's return value is not used: result is set to null, so the
            // code below goes on to launch the send.
            monitor = this;
            result = null;
        }
        DetectIssueStatus status = (DetectIssueStatus) result;
        // A non-null status from a resumed parent call is returned as it is, and no send is
        // launched.
        if (status != null) {
            return status;
        }
        continuation.L$0 = report;
        continuation.L$1 = monitor;
        continuation.label = 2;
        // The send runs as ReportSendTask in GlobalScope on Dispatchers.IO; the value from
        // getResult is returned directly, or COROUTINE_SUSPENDED is passed up so that the caller
        // waits for resumption at label 2.
        CancellableContinuation cancellable = new CancellableContinuation<>(1, CoroutineHelper.intercepted(continuation));
        cancellable.initCancellability();
        CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.IO, null, new ReportSendTask(null, monitor, continuation, report), 2);
        result = cancellable.getResult();
        if (result == suspended) {
            return suspended;
        }
        status = (DetectIssueStatus) result;
        return status;
    }

    /**
     * The cast to the type parameter has no effect at runtime, so the throwable is rethrown
     * unchanged without Java requiring it to be declared; the RuntimeException return type lets
     * callers write throw sneakyThrow(thrown).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
