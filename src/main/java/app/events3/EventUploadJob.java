/*
 * Turns one event payload into a posted request job. execute drops the event, returning
 * finished(), in any of three cases: the profile is denied, the profile store's queue is full, or
 * the session state disallows the event name. Otherwise it merges remote-config defaults into the
 * payload, builds a BackFillRequest from session and tracker data, wraps that in an ActionState
 * and returns it. onResult hands a non-null result to the profile store.
 */
package app.events3;

import app.room.query.DownloadDiagnostics;

import app.strings.ReviewConfig;

import text.ModelDescriber;

import android.net.Uri;

import androidx.appcompat.widget.DB;

import java.util.Arrays;

import app.attribution3.ActionHandler;
import app.attribution3.ActionState;
import app.attribution3.BackFillRequest;
import app.attribution3.EventType;
import app.attribution3.PayloadQueue;
import app.attribution3.RequestMethod;
import app.task2.ExecutionMode;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;
import app.json4.JsonType;
import app.util.log.Logs;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.session7.SessionState;
import app.settings2.ProfileController;
import app.session8.SessionTracker;

import job.AbstractJobHost;
import job.JobConstants;
import job.JobHostContext;

import jobs.JobTimestamp;

import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;

public final class EventUploadJob extends AbstractJobHost {

    public static final String NAME = JobConstants.CONFIG_KEY_LABEL;
    public static final String KEY = JobConstants.CONFIG_KEY_ROOT;

    public static final TaggedLogger jobKey;

    /**
     * Event body given at construction; execute may write merged defaults into it.
     */
    public final JsonObject2 payload;

    public EventUploadJob(JsonObjectWrapper payload) {
        // The job runs once (OneShot) in Worker mode and depends on CONFIG_KEY_SECONDARY.
        super(NAME,
                KEY,
                Arrays.asList(JobConstants.CONFIG_KEY_SECONDARY),
                JobOptions.OneShot,
                ExecutionMode.Worker,
                jobKey);

        this.payload = payload;
    }

    @Override
    public void prepare(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;
    }

    @Override
    public JobResult execute(JobTimestamp timestamp, RunPhase phase) {
        JobHostContext context = (JobHostContext) timestamp;

        // Denial is checked first, so a denied profile drops the event without touching the queue.
        if (((ProfileController) context.settings).isDenied()) {
            // Decodes the shifted log message.
            final String encoded = "Gsrwirx viwxvmgxih0 hvsttmrk mrgsqmrk izirx";
            final char[] chars = new char[encoded.length()];
            for (int index = 0; index < chars.length; index++) {
                int ch = encoded.charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[index] = (char) ch;
            }
            jobKey.info(String.valueOf(chars));

            return ResultValue.finished();
        }
        {
            PayloadQueue queue = ((ProfileController) context.settings).getProfileStore();
            boolean full;
            // isFull is read while holding the queue's lock, and the lock is released before
            // logging and returning.
            synchronized (queue) {
                full = queue.queue.isFull();
            }

            if (full) {
                // Decodes the shifted log message.
                final String encoded = "Izirx uyiyi mw jypp2 hvsttmrk mrgsqmrk izirx";
                final char[] chars = new char[encoded.length()];
                for (int index = 0; index < chars.length; index++) {
                    int ch = encoded.charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                jobKey.info(String.valueOf(chars));

                return ResultValue.finished();
            }
        }

        // When the payload lacks the key, the event name falls back to a ReviewConfig value, and
        // that value still goes through isAllowed.
        String eventName = payload.getString(ReviewConfig.decodeString("izirxcreqi"), ReviewConfig.decodeString(""));

        if (!((SessionState) context.mode).isAllowed(eventName)) {
            jobKey.info(ReviewConfig.decodeString("Izirx reqi mw hirmih0 hvsttmrk mrgsqmrk izirx {mxl reqi ") + eventName);

            return ResultValue.finished();
        } else {
            {
                // Defaults come from the remote config settings; when there are none the payload
                // is left as it is.
                JsonObjectWrapper defaults = ((ProfileController) context.settings).getRemoteConfig().getSettings().copy();

                if (defaults.length() > 0) {
                    JsonScalar existing = payload.getValue(ReviewConfig.decodeString("izirxchexe"), false);

                    // A missing field gets the defaults directly. An object field has its own
                    // entries put into the defaults before the combined object replaces it. Any
                    // other type is left untouched and only a message is logged.
                    if (existing == null) {
                        payload.putObject(defaults, ReviewConfig.decodeString("izirxchexe"));
                    } else if (JsonType.typeOf(existing.value) == JsonType.JsonObject) {
                        defaults.putAll(existing.asObject());
                        payload.putObject(defaults, ReviewConfig.decodeString("izirxchexe"));
                    } else {
                jobKey.info(ReviewConfig.decodeString("Hijeypx teveqixivw gerrsx fi ettpmih xs xlmw izirx ew izirxchexe mw rsx mr e zepmh jsvqex2"));
                    }
                }
            }

            // The later of the two start times is used. Example: startedAt 500 and session
            // startTime 800 give latestStart 800.
            long latestStart = Math.max(this.startedAt, context.session.startTime);

            // The request carries the session start, the install store's last-seen value and
            // latestStart, plus the tracker's elapsed time, active flag and session count.
            BackFillRequest request = new BackFillRequest(EventType.Event,
                    RequestMethod.Post,
                    context.session.startTime,
                    ((ProfileController) context.settings).getInstallStore().getLastSeen(),
                    latestStart,
                    ((SessionTracker) context.store).getElapsedTime(),
                    ((SessionTracker) context.store).isActive(),
                    ((SessionTracker) context.store).getSessionCount());

            // The action starts with an empty JSON object, the payload, Uri.EMPTY and 0, followed
            // by fixed boolean flags and a null argument.
            ActionState action = new ActionState(request,
                    JsonObjectWrapper.empty(),
                    payload,
                    Uri.EMPTY,
                    0,
                    true,
                    true,
                    true,
                    false,
                    null,
                    false);

            // applyResult is given the session context and mode before the action is wrapped by
            // ResultValue.of.
            action.applyResult(context.session.context, context.mode);

            return ResultValue.of(action);
        }
    }

    @Override
    public boolean isUpToDate(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;

        // Returning false means the host never treats this job as already done.
        return false;
    }

    @Override
    public void onResult(JobTimestamp timestamp, Object result, boolean success) {
        JobHostContext context = (JobHostContext) timestamp;
        // A null result skips the store call; otherwise the result is cast to ActionHandler and
        // passed to the profile store's contains.
        if (result != null) {
            ((ProfileController) context.settings).getProfileStore().contains((ActionHandler) result);
        }
    }

    @Override
    public DownloadDiagnostics createDiagnostics(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;

        // Unlike the queue jobs, no listener is registered here.
        return DownloadDiagnostics.create();
    }

    static {
        LogWriter logWriter = Logs.getLogger();
        // Decodes the shifted label passed to the logger.
        final String encoded = "Xvegoiv";
        final char[] chars = new char[encoded.length()];
        for (int index = 0; index < 7; index++) {
            int ch = encoded.charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        final String label = ModelDescriber.describe(chars, logWriter);
        // jobKey is built before any instance exists, because the constructor passes it to the
        // superclass as the logger.
        jobKey = new TaggedLogger(logWriter, label, NAME);
    }
}
