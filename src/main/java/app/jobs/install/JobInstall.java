/*
 * Sends the install event, with retries and a local-only completion path. prepare resets the
 * attempt counter and records that the install has started. execute builds a new event or reuses
 * the one cached in the session state, applies it, and caches it again. It then completes locally
 * when consent is required or the event is not eligible, waits while the handler settings are
 * disabled, or runs the loader and retries after the loader's delay when no data comes back.
 * onResult then writes the sync flag, timestamp, elapsed counter and session record, and clears
 * the cached event so the next run starts fresh.
 */
package app.jobs.install;

import android.content.Context;
import android.util.Pair;

import androidx.appcompat.widget.DB;

import app.attribution3.ActionHandler;
import app.attribution3.ActionState;
import app.attribution3.EventType;
import app.room.query.DownloadDiagnostics;
import app.fetch3.FetchResult;
import app.fetch3.ResponseSource;
import app.format.FieldFormatter;
import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.profile2.ProfileManager;
import app.session7.SessionState;
import app.session7.InstallEvent;
import app.session8.SessionTracker;
import app.settings2.InstallStore;
import app.settings2.ProfileController;
import app.settings2.SyncSettings;
import app.strings.TextDecoder;
import app.task2.ExecutionMode;
import app.util.log.Logs;
import app.util5.FileUtils;
import job.AbstractJobHost;
import job.JobHostContext;
import jobs.JobTimestamp;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class JobInstall extends AbstractJobHost {

    public static final String JOB_NAME = "JobInstall";
    public static final TaggedLogger LOGGER;

    /**
     * Attempt number passed to the loader. prepare sets it to 1, and each failed send that returns
     * no data adds one, so later retries in the same run see 2, 3 and so on.
     */
    public int attemptCount;

    static {
        LogWriter writer = Logs.getLogger();
        char[] chars = new char[7];
        for (int index = 0; index < 7; index++) {
            int code = "Xvegoiv".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        String tag = FieldFormatter.buildTag(chars, writer);
        LOGGER = new TaggedLogger(writer, tag, "JobInstall");
    }

    public JobInstall(String jobName, List<String> queueEndpoints, JobOptions options,
            ExecutionMode execMode, TaggedLogger logger) {
        super(jobName, queueEndpoints, options, execMode, logger);
    }

    // Returns the stored install time or the start time if it lies within the last 30 days, else now
    public static long getRetryDeadline(JobHostContext ctx) {
        // The install time is read under the install store's lock. Example: with an install time 5
        // days ago, that time is returned. If the install was 40 days ago and the session started
        // 1 hour ago, the session start time is returned. If both are older than 30 days, the
        // current time is returned.
        long now = System.currentTimeMillis();
        long installTime;
        InstallStore installStore = ((ProfileController) ctx.settings).getInstallStore();
        synchronized (installStore) {
            installTime = installStore.installTime;
        }
        if (now < TimeUnit.DAYS.toMillis(30L) + installTime) {
            return installTime;
        }

        // The session start time gets the same 30-day window as the install time, but it is read
        // straight from the session without a lock.
        long startTime = ctx.session.startTime;
        if (now < TimeUnit.DAYS.toMillis(30L) + startTime) {
            return startTime;
        }
        // Otherwise use current time
        return now;
    }

    @Override
    public final void prepare(JobTimestamp timestamp) {
        JobHostContext ctx = (JobHostContext) timestamp;
        // The counter restarts at 1 for each new run, before any execute call. Recording
        // InstallStarted on the mode happens once per prepare, not once per attempt.
        attemptCount = 1;
        ctx.mode.recordKey(InstallEvent.InstallStarted);
    }

    @Override
    public final boolean isUpToDate(JobTimestamp timestamp) {
        JobHostContext ctx = (JobHostContext) timestamp;
        // This is true when the session state already holds a timestamp, which onResult sets on
        // both of its completion paths.
        boolean initialisation = ((ProfileController) ctx.settings).getSessionState().hasTimestamp();
        ProfileController profileCtrl = (ProfileController) ctx.settings;
        boolean autoSync;
        SyncSettings state = profileCtrl.getSessionState();
        synchronized (state) {
            autoSync = state.autoSync;
        }
        // Runs with a session time, and with auto sync only if consent is required or the install event is listed
        boolean requiresSession = true;
        // Trace of the branches. With no timestamp, the result is false. With a timestamp and auto
        // sync off, the first branch is skipped and the result is true. With a timestamp and auto
        // sync on, the result is true only if consent is required or Install is in the disabled
        // names. So a local completion, which sets auto sync on, leaves the job not up to date
        // once neither condition holds.
        if (!initialisation || autoSync) {
            if (initialisation && autoSync) {
                boolean consentRequired = profileCtrl.getSdkState().getSdkConfig().consent.required;
                // The value is true when the profile manager's disabled names include
                // EventType.Install, whatever the variable's name suggests.
                boolean consentGranted = ((ProfileManager) ctx.listener).getDisabledNames()
                        .contains(EventType.Install);
                if (consentRequired || consentGranted) {
                    return requiresSession;
                }
            }
            requiresSession = false;
        }
        return requiresSession;
    }

    @Override
    public final JobResult execute(JobTimestamp timestamp, RunPhase phase) {
        JobHostContext ctx = (JobHostContext) timestamp;
        // Cached event from an earlier attempt
        ActionHandler event;
        // The cached event is read under the session state's lock, so a value written by an
        // earlier attempt or run is picked up here.
        SyncSettings sessionState = ((ProfileController) ctx.settings).getSessionState();
        synchronized (sessionState) {
            event = sessionState.profile;
        }
        // A fresh post is built only when nothing is cached. It uses the session start time, the
        // install id, getRetryDeadline, and the tracker's elapsed time, active flag and session
        // count.
        if (event == null) {
            event = ActionState.createPost(EventType.Install, ctx.session.startTime,
                    ((ProfileController) ctx.settings).getInstallStore().getInstallId(),
                    getRetryDeadline(ctx),
                    ((SessionTracker) ctx.store).getElapsedTime(),
                    ((SessionTracker) ctx.store).isActive(),
                    ((SessionTracker) ctx.store).getSessionCount());
        }

        // applyResult runs for both cached and newly built events, and it runs before the event is
        // cached again and before any of the early returns below.
        event.applyResult(ctx.session.context, ctx.mode);

        // Cache event for resume
        ((ProfileController) ctx.settings).getSessionState().setProfile(event);

        boolean consentRequired = ((ProfileController) ctx.settings).getSdkState()
                .getSdkConfig().consent.required;
        // Returning a pair whose first element is null tells onResult to take the local completion
        // path, with no network request made.
        if (consentRequired) {
            // The message characters are made by subtracting 37, reducing modulo 94 with
            // wrap-around, and adding 33 for each code from 33 to 126; spaces and other codes are
            // kept unchanged.
            char[] chars = new char[22];
            for (int index = 0; index < 22; index++) {
                int code = "WHO hmwefpih0 efsvxmrk".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            LOGGER.info(new String(chars));

            return ResultValue.of(new Pair<>(null, event));
        }

        Context appContext = ctx.session.context;
        // An event that is not eligible for the current mode takes the same local completion path
        // as the consent case.
        if (!event.isEligible(ctx.mode)) {
            char[] chars = new char[26];
            for (int index = 0; index < 26; index++) {
                int code = "Te}pseh hmwefpih0 efsvxmrk".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            LOGGER.info(new String(chars));

            return ResultValue.of(new Pair<>(null, event));
        }

        // Wait for dependencies while the handler settings are not enabled
        if (!ctx.handler.getSettings().enabled) {
            // This runs when the handler settings are disabled. The job moves to the
            // GoWaitForDependencies phase with a null value instead of sending, and attemptCount
            // is left unchanged.
            char[] chars = new char[44];
            for (int index = 0; index < 44; index++) {
                int code = "Vexi pmqmxih0 {emxmrk jsv pmqmx xs fi pmjxih".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            LOGGER.info(new String(chars));

            return new ResultValue<>(RunPhase.GoWaitForDependencies, null, -1L);
        }

        Logs.logDebug(LOGGER, TextDecoder.decode("Wirhmrk mrwxepp ex ") +
                FileUtils.elapsedSeconds(ctx.session.startTime) +
                TextDecoder.decode(" wigsrhw"));
        // The loader gets the current attempt number and the configured retry timeouts. When it
        // returns no data, its delayMillis is what the retry below waits for.
        FetchResult result = event.createLoader(ctx.session.context, attemptCount,
                ((ProfileController) ctx.settings).getSdkState().getSdkConfig().retry.getTimeouts());

        // Stop if the job is no longer running
        if (!isRunning()) {
            // The running state is checked only after the loader call returns. A job that was
            // stopped in the meantime therefore finishes without counting an attempt or scheduling
            // a retry.
            return ResultValue.finished();
        }

        // A failed send bumps the counter and delays by the loader's value. For example, a
        // delayMillis of 2500 is logged as 2.5 seconds and retried after 2500 ms.
        if (!result.hasData) {
            LOGGER.info(TextDecoder.decode("Xverwqmx jempih0 vixv}mrk ejxiv ") +
                    result.delayMillis / 1000.0 + TextDecoder.decode(" wigsrhw"));
            // Increment attempt count
            attemptCount++;
            // Retry after the requested delay
            return ResultValue.delayed(result.delayMillis);
        }

        // On success, the loader result and the event travel together to onResult, where the
        // result's timestamp is logged as the network duration.
        return ResultValue.of(new Pair<>(result, event));
    }

    @Override
    public final void onResult(JobTimestamp timestamp, Object result, boolean accepted) {
        JobHostContext ctx = (JobHostContext) timestamp;
        // Nothing is persisted for a result that was not accepted or for a null pair, so the
        // cached event stays in place for the next run.
        Pair pair = (Pair) result;
        if (!accepted || pair == null) {
            return;
        }

        // No response: the event was completed without a network request
        if (pair.first == null) {
            ((ProfileController) ctx.settings).getSessionState().setAutoSync(true);
            // This is the local completion path: auto sync is set on and the timestamp is set to
            // now. The elapsed counter is read under the lock and written back plus one, for
            // example 0 becomes 1. The session record is then built from that new elapsed value
            // and the consent flag.
            ProfileController profileCtrl = (ProfileController) ctx.settings;
            profileCtrl.getSessionState().setTimestamp(System.currentTimeMillis());
            SyncSettings target = profileCtrl.getSessionState();
            long elapsed;
            SyncSettings state = profileCtrl.getSessionState();
            synchronized (state) {
                elapsed = state.elapsed;
            }
            target.setElapsed(elapsed + 1L);
            profileCtrl.getSessionState().setSession(
                    UpdateRecord.fromEvent((ActionHandler) pair.second,
                    profileCtrl.getSessionState().getElapsed(),
                    profileCtrl.getSdkState().getSdkConfig().consent.required));
            // Clearing the cached event makes the next execute build a fresh post instead of
            // resending this one.
            profileCtrl.getSessionState().setProfile(null);
            Logs.logDebug(LOGGER, TextDecoder.decode("Gsqtpixih mrwxepp ex ") +
                    FileUtils.elapsedSeconds(ctx.session.startTime) +
                    TextDecoder.decode(" wigsrhw {mxl e rix{svo hyvexmsr sj 424 wigsrhw"));
            LOGGER.info(TextDecoder.decode("Gsqtpixih mrwxepp psgepp}"));
            return;
        }

        // Flush queued ad payloads when the app info asks for it and the option is enabled
        boolean appInfoReady = ctx.session.version != null && ctx.session.debug;
        if (appInfoReady) {
            ProfileController profileCtrl = (ProfileController) ctx.settings;
            // The ad store is flushed only when the config option is enabled and the store holds
            // at least one entry, and the flush comes before the state updates below.
            if (profileCtrl.getSdkState().getSdkConfig().options.enabled
                    && profileCtrl.getAdStore().getCount() > 0) {
                char[] chars = new char[48];
                for (int index = 0; index < 48; index++) {
                    int code = "Viqszmrk qeryjegxyvih gpmgow jvsq er mrwxerx ett".charAt(index);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[index] = (char) code;
                }
                LOGGER.info(new String(chars));

                profileCtrl.getAdStore().flush();
            }
        }

        ((ProfileController) ctx.settings).getSessionState().setAutoSync(false);
        ((ProfileController) ctx.settings).getSessionState().setTimestamp(System.currentTimeMillis());
        ((ProfileController) ctx.settings).getSessionState().setElapsed(
                ((ProfileController) ctx.settings).getSessionState().getElapsed() + 1L);
        ((ProfileController) ctx.settings).getSessionState().setSession(
                UpdateRecord.fromEvent((ActionHandler) pair.second,
                ((ProfileController) ctx.settings).getSessionState().getElapsed(),
                ((ProfileController) ctx.settings).getSdkState().getSdkConfig().consent.required));
        ((ProfileController) ctx.settings).getSessionState().setProfile(null);
        // The network path writes the same updates as the local path, except that auto sync is set
        // off. The logged network duration is the response timestamp divided by 1000, so 1500 is
        // shown as 1.5 seconds.
        Logs.logDebug(LOGGER, TextDecoder.decode("Gsqtpixih mrwxepp ex ") +
                FileUtils.elapsedSeconds(ctx.session.startTime) +
                TextDecoder.decode(" wigsrhw {mxl e rix{svo hyvexmsr sj ") +
                ((ResponseSource) pair.first).getTimestamp() / 1000.0 + TextDecoder.decode(" wigsrhw"));
    }

    /**
     * Unlike the payload queue jobs, this job registers no store listener when its diagnostics are
     * created.
     */
    @Override
    public final DownloadDiagnostics createDiagnostics(JobTimestamp timestamp) {
        return DownloadDiagnostics.create();
    }
} // End of JobInstall type
