/*
 * Watches a media task's output timestamps and writes a diagnostic dump when a scheduled check
 * finds no progress. onOutput stores each timestamp in currentVersion. An UploadTask run on the
 * private Executor2 worker compares it with uploadedVersion, the value the previous run recorded;
 * on a match it logs, encodes the context, nodes, pins and threads into a zipped JSON file, and
 * tells the listener. currentVersion, uploadedVersion and dirty are shared between the callback
 * threads and the worker under lock. Resets cancel the pending task and build a new one, and
 * onStop, or onOutput after a dump, schedules it.
 */
package app.report3;

import app.codec.BiOutputListener;

import app.codec.StateMachine;

import app.codec.Session;

import app.game.MotionUtilsKt;

import app.pipeline.listeners.OutputListener;

import app.strings.ReviewConfig;

import app.tagging.Tag;

import app.transcode.MediaTask;

import android.util.ArrayMap;

import audio.timing.TimeStamp;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

import outline.LogOutline;

import statemachine.Executor2;

import task2.CancellableTask;

import unnamed.AppendOutline;
import unnamed.PairOutline;
import unnamed.PairStringOutline;

public final class ReportUploader implements Session.Callback2, BiOutputListener, OutputListener, Tag {
    public final DumpTarget context;
    public final Listener listener;
    /**
     * Held whenever currentVersion, uploadedVersion or dirty is read or written, by both the
     * callbacks and the worker.
     */
    public final Object lock = new Object();
    public final Observer2 source;
    public final TimeStamp settings;
    public final Executor2 worker;
    public final TimeStamp currentVersion = new TimeStamp(0L);
    public final TimeStamp uploadedVersion = new TimeStamp(0L);
    public final String name;
    public final String sessionId;
    /**
     * Replaced on every reset, after the old instance is cancelled.
     */
    public UploadTask uploadTask;
    /**
     * Set by a run that dumped. The next onStart or onOutput clears it and logs the state, and
     * onOutput also reschedules.
     */
    public volatile boolean dirty = false;

    // Restores text stored with a fixed shift over the printable ASCII range.
    private static char[] shiftChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return chars;
    }

    public final void reset() {
        uploadTask.cancel();
        uploadTask = new UploadTask(this);
    }

    public final void logState() {
        String tag = ReviewConfig.decodeString("irkmricwxygocqmwxeoi");
        Map<String, String> meta = new ArrayMap<>();
        // This cast holds because the constructor only accepts a MediaTask.OwnerRef.
        MediaTask.OwnerRef source = (MediaTask.OwnerRef) this.source;
        meta.put(ReviewConfig.decodeString("x}ti"), String.valueOf(source.owner.tag));
        meta.put(ReviewConfig.decodeString("yymh"), String.valueOf(sessionId));
        meta.put(ReviewConfig.decodeString("tswmxmsr"), String.valueOf(currentVersion.toSeconds()));
        meta.put(ReviewConfig.decodeString("hyvexmsr"), String.valueOf(source.owner.maxDuration.toSeconds()));
        StringBuilder message = new StringBuilder();

        MotionUtilsKt.logWarning(ReviewConfig.decodeString("WxexmwxmgwQerekiv"),
                message.append(AppendOutline.appendTo("pmwxiriv AA rypp0 pswx> ", message)
                        .append(ReviewConfig.decodeString("WxexmwxmgwPsk!qGshiA+")).append(tag).append('\'')
                        .append(ReviewConfig.decodeString("0 qTeveqwA")).append(meta)
                        .append(ReviewConfig.decodeString("0 qTvmsvmx}A")).append(0)
                        .append(ReviewConfig.decodeString("0 qTivgirxA")).append(100).append('}').toString()).toString());

        StringBuilder details = new StringBuilder();
        LogOutline.appendFields(details, source.owner.tag, " qmwvitsvx> yymh A ", sessionId, "0 hixigxTivmsh A ");
        MotionUtilsKt.logInfo(ReviewConfig.decodeString("Hixigxsv"),
                details.append(settings.toSeconds()).append(ReviewConfig.decodeString("0 tswmxmsr A "))
                        .append(currentVersion.toSeconds()).append(ReviewConfig.decodeString("0 hyvexmsr A "))
                        .append(source.owner.maxDuration.toSeconds()).toString());
    }

    public ReportUploader(String name, Listener listener, DumpTarget context, TimeStamp settings, MediaTask.OwnerRef source) {
        // Each uploader gets a fresh random id, which its log lines and its dump file name share.
        this.sessionId = UUID.randomUUID().toString();
        this.name = name;
        this.listener = listener;
        this.context = context;
        this.settings = settings;
        this.source = source;
        this.worker = new Executor2(new String(shiftChars("Hixigxsv")));
        // The worker is assigned and started before the first UploadTask is built, because the
        // task's constructor reads uploader.worker and uploader.settings.
        worker.start();
        uploadTask = new UploadTask(this);
    }

    @Override
    public final void onStart() {
        // The reset comes first so any task left from earlier is dropped. The dirty flag is then
        // consumed under lock, and logging happens only after the lock is released.
        reset();
        boolean report = false;
        synchronized (lock) {
            if (dirty) {
                dirty = false;
                report = true;
            }
        }
        if (report) {
            logState();
        }
    }

    @Override
    public final void onOutput(TimeStamp value) {
        boolean report = false;
        synchronized (lock) {
            // Only the value is copied, and the caller's TimeStamp is not kept, so later changes
            // to that object do not move currentVersion.
            currentVersion.value = value.value;
            if (dirty) {
                dirty = false;
                report = true;
            }
        }
        // This runs only after a dump has set dirty: the state is logged once and the fresh task
        // is scheduled, so checking resumes only when output arrives again.
        if (report) {
            logState();
            worker.schedule(uploadTask, settings);
        }
    }

    @Override
    public final void onReleased() {
        // Ends the worker started in the constructor.
        worker.shutdown();
    }

    @Override
    public final void onReset() {
        reset();
    }

    @Override
    public final void accept(StateMachine.NodeState oldState, StateMachine.NodeState newState) {
        // Only a move into STATE_ERROR triggers a reset; the previous state is not consulted.
        if (StateMachine.NodeState.STATE_ERROR == newState) {
            reset();
        }
    }

    @Override
    public final void onStop() {
        // Logs with an empty parameter map and, unlike onOutput, always schedules the current
        // task.
        String tag = new String(shiftChars("irkmricwxevxcwyggiihih"));
        Map<String, String> meta = new ArrayMap<>();
        StringBuilder message = new StringBuilder();

        MotionUtilsKt.logWarning(ReviewConfig.decodeString("WxexmwxmgwQerekiv"),
                message.append(AppendOutline.appendTo("pmwxiriv AA rypp0 pswx> ", message)
                        .append(ReviewConfig.decodeString("WxexmwxmgwPsk!qGshiA+")).append(tag).append('\'')
                        .append(ReviewConfig.decodeString("0 qTeveqwA")).append(meta)
                        .append(ReviewConfig.decodeString("0 qTvmsvmx}A")).append(0)
                        .append(ReviewConfig.decodeString("0 qTivgirxA")).append(100).append('}').toString()).toString());
        worker.schedule(uploadTask, settings);
    }

    public interface Listener {
    }

    /**
     * Built with the uploader's worker and settings; each instance lives in uploadTask until the
     * next reset replaces it.
     */
    public static final class UploadTask extends CancellableTask {
        public final ReportUploader uploader;

        public UploadTask(ReportUploader uploader) {
            super(uploader.worker, uploader.settings);
            this.uploader = uploader;
        }

        @Override
        public final void execute() {
            boolean versionMatch;
            synchronized (uploader.lock) {
                // uploadedVersion always takes currentVersion's value here, so each run compares
                // against what the previous run saw. A match, judged by TimeStamp.equals, means no
                // new value was recorded between the two runs.
                versionMatch = uploader.currentVersion.equals(uploader.uploadedVersion);
                uploader.uploadedVersion.value = uploader.currentVersion.value;
                if (versionMatch) {
                    uploader.dirty = true;
                }
            }

            // upload runs outside the lock, so callbacks can keep updating currentVersion while
            // the dump is written.
            if (versionMatch) {
                upload();
            }
        }

        public final void upload() {
            MotionUtilsKt.logWarning(ReviewConfig.decodeString("Hixigxsv"), ReviewConfig.decodeString("lerhpiIrkmriWxygo"));
            // The running task is cancelled and replaced first, so the next scheduling uses a new
            // task.
            uploader.reset();

            String tag = ReviewConfig.decodeString("irkmricwxygo");
            Map<String, String> meta = new ArrayMap<>();
            MediaTask.OwnerRef source = (MediaTask.OwnerRef) uploader.source;
            meta.put(ReviewConfig.decodeString("x}ti"), String.valueOf(source.owner.tag));
            meta.put(ReviewConfig.decodeString("yymh"), String.valueOf(uploader.sessionId));
            meta.put(ReviewConfig.decodeString("tswmxmsr"), String.valueOf(uploader.currentVersion.toSeconds()));
            meta.put(ReviewConfig.decodeString("hyvexmsr"), String.valueOf(source.owner.maxDuration.toSeconds()));
            StringBuilder message = new StringBuilder();

            MotionUtilsKt.logWarning(ReviewConfig.decodeString("WxexmwxmgwQerekiv"),
                    message.append(AppendOutline.appendTo("pmwxiriv AA rypp0 pswx> ", message)
                            .append(ReviewConfig.decodeString("WxexmwxmgwPsk!qGshiA+")).append(tag).append('\'')
                            .append(ReviewConfig.decodeString("0 qTeveqwA")).append(meta)
                            .append(ReviewConfig.decodeString("0 qTvmsvmx}A")).append(0)
                            .append(ReviewConfig.decodeString("0 qTivgirxA")).append("100}").toString()).toString());

            StringBuilder details = new StringBuilder();
            LogOutline.appendFields(details, source.owner.tag, " wxygo> yymh A ", uploader.sessionId, "0 hixigxTivmsh A ");
            MotionUtilsKt.logInfo(ReviewConfig.decodeString("Hixigxsv"),
                    details.append(uploader.settings.toSeconds()).append(ReviewConfig.decodeString("0 tswmxmsr A "))
                            .append(uploader.currentVersion.toSeconds()).append(ReviewConfig.decodeString("0 hyvexmsr A "))
                            .append(source.owner.maxDuration.toSeconds()).toString());

            // listener is cast to DumpTarget here and again after the dump, so it must be one.
            Session.Mode session = ((DumpTarget) uploader.listener).openMode;
            if (session != null) {
                // Waits until no other thread holds the task's lock.
                synchronized (((MediaTask) session).lock) {
                }
            }

            StringBuilder pathBuilder = new StringBuilder();
            PairOutline.appendPair(pathBuilder, uploader.name, "3");
            // The path joins uploader.name and sessionId with fixed pieces. Repeated dumps from
            // one uploader therefore reuse, and overwrite, the same file.
            String path = PairStringOutline.appendPairAndBuild(pathBuilder, uploader.sessionId, "2~mt");
            DumpTarget target = uploader.context;
            DiagnosticsReporter reporter = new DiagnosticsReporter(target, path);
            JSONObject root = new JSONObject();

            try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(path))) {
                // A new encoder per dump starts with an empty visited set, so nothing carries over
                // between dumps.
                ReflectiveJsonEncoder encoder = new ReflectiveJsonEncoder(new app.report3.DiagnosticsReporter.CollectionTypeMatcher());

                // The root holds four entries: the reflective encoding of the context, plus the
                // values returned by the reporter's dumpNodes and dumpPins and by the static
                // dumpThreads.
                root.put(ReviewConfig.decodeString("irkmri"), encoder.encode(target));
                root.put(ReviewConfig.decodeString("pmro"), reporter.dumpNodes());
                root.put(ReviewConfig.decodeString("rshiw"), reporter.dumpPins());
                root.put(ReviewConfig.decodeString("xlviehw"), DiagnosticsReporter.dumpThreads());

                String json = root.toString();
                // The whole JSON goes into one zip entry as UTF-8 bytes, and closing the stream at
                // the end of the try finishes the archive.
                zipOut.putNextEntry(new ZipEntry(ReviewConfig.decodeString("3hyqt2nwsr")));
                zipOut.write(json.getBytes(StandardCharsets.UTF_8));
                zipOut.flush();

            } catch (Exception e) {
                e.printStackTrace();
                MotionUtilsKt.logError(ReviewConfig.decodeString("IrkmriMrjsHyqtiv"), ReviewConfig.decodeString("Hyqt ivvsv> ") + e.toString());
                // On failure the method returns before onDumpWritten, so the listener is not
                // notified and dirty stays set.
                return;
            }

            ((DumpTarget) uploader.listener).onDumpWritten();
        }
    }

    public interface Observer2 {
    }
}
