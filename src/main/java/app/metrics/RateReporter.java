/*
 * Counts events in an AtomicInteger. Each time its ReportTask runs on the reporter's Executor2,
 * that count is drained into a frame counter held by the attached sink. After 60 runs, the
 * counter's average per run is logged as an info line and as a warning line carrying a one-entry
 * parameter map, and the counter then restarts from zero. Nothing is accumulated while no sink is
 * set, but the count is still cleared on each run.
 */
package app.metrics;

import app.game.MotionUtilsKt;

import app.strings.ReviewConfig;

import android.util.ArrayMap;

import java.util.concurrent.atomic.AtomicInteger;

import statemachine.Executor2;

import app.pipeline.core.SurfaceSink;

import audio.timing.TimeStamp;

import task2.CancellableTask;

import app.tagging.Tag;

import unnamed.BuilderUtils;

public final class RateReporter implements Tag {
    /**
     * One second in nanoseconds; ReportTask passes it to CancellableTask together with the
     * reporter's executor.
     */
    public static final TimeStamp SECOND_NANOS = new TimeStamp(1000000000L);
    public final Executor2 source;
    public final AtomicInteger count;
    public final boolean logEnabled;
    public ReportSink sink;
    public ReportTask reportTask;

    public RateReporter(String name) {
        Executor2 localSource = new Executor2(name);
        AtomicInteger localCount = new AtomicInteger(0);
        source = localSource;
        count = localCount;
        logEnabled = false;
    }

    public interface ReportSink {}

    public static final class ReportTask extends CancellableTask {
        public final RateReporter owner;

        public ReportTask(RateReporter reporter) {
            super(reporter.source, SECOND_NANOS);
            owner = reporter;
        }

        @Override
        public final void execute() {
            RateReporter reporter = owner;
            // getAndSet(0) reads and clears in one atomic step, so increments made while this run
            // executes are counted in the next run.
            int i = reporter.count.getAndSet(0);
            ReportSink localSink = reporter.sink;
            if (localSink != null) {
                // The sink must be a SurfaceSink.FrameCounter; any other ReportSink makes this
                // cast throw ClassCastException.
                SurfaceSink.FrameCounter counter = (SurfaceSink.FrameCounter) localSink;
                counter.frameIndex = counter.frameIndex + 1;
                counter.frameCount += i;
                int frameIndex = counter.frameIndex;
                int frameCount = counter.frameCount;
                if (frameIndex >= 60) {
                    // Integer average per run: for example, 1805 counted over 60 runs gives 30,
                    // and the remainder is dropped.
                    int fps = frameCount / frameIndex;

                    String infoTag = ReviewConfig.decodeString("WyvjegiZmi{Virhiviv");
                    String infoPrefix = ReviewConfig.decodeString("vitsvx jtw> ");
                    MotionUtilsKt.logInfo(infoTag, infoPrefix + fps);

                    String reportKey = ReviewConfig.decodeString("tvizmi{cvirhivcjveqicvexi");

                    // 构建参数 Map
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put(ReviewConfig.decodeString("i|x4"), String.valueOf(fps));

                    String warnTag = ReviewConfig.decodeString("WxexmwxmgwQerekiv");
                    StringBuilder builder = new StringBuilder();
                    MotionUtilsKt.logWarning(warnTag,
                            builder.append(BuilderUtils.append("pmwxiriv AA rypp0 pswx> ", builder)
                            .append(ReviewConfig.decodeString("WxexmwxmgwPsk!qGshiA+")).append(reportKey).append('\'')
                            .append(ReviewConfig.decodeString("0 qTeveqwA")).append(params)
                            .append(ReviewConfig.decodeString("0 qTvmsvmx}A")).append(0)
                            .append(ReviewConfig.decodeString("0 qTivgirxA"))
                            .append("100}").toString()).toString());

                    // Both fields restart so that the next average covers a fresh set of 60 runs.
                    counter.frameIndex = 0;
                    counter.frameCount = 0;
                }
            }
        }
    }
}
