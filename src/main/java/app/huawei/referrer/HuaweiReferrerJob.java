/*
 * A retrying job that connects the Huawei install referrer client, waits for ReferrerStateListener
 * to report back, and stores the resulting ReferrerSnapshot in the session settings. isUpToDate
 * decides whether any work is needed, and prepare sets the attempt counter to 1. execute opens a
 * connection and returns a pending result bounded by the policy limit. The listener later resumes
 * the job through buildSnapshot or finishWithStatus. Retries follow BackoffPolicy.count, so
 * attempts run from 1 to count + 1. The client field is shared with the listener callback and is
 * read and replaced under LOCK.
 */
package app.huawei.referrer;

import app.install.referrer.ReferrerStatus;
import app.room.query.DownloadDiagnostics;

import app.strings.ReviewConfig;

import format.FieldFormatter;

import androidx.appcompat.widget.DB;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import java.util.List;

import app.session7.InstallEvent;
import app.session7.SessionState;

import app.config9.BackoffPolicy;

import job.JobHostContext;
import job.AbstractJobHost;

import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;

import app.task2.ExecutionMode;

import app.attribution3.EventType;

import app.settings2.ProfileController;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;

import app.util5.FileUtils;

import app.util.log.Logs;

import jobs.JobTimestamp;

public final class HuaweiReferrerJob extends AbstractJobHost {

	public static final String TAG = "JobHuaweiReferrer";

	/**
	 * Built from a name that FieldFormatter produces from a shifted character array, together with
	 * the fixed TAG.
	 */
	public static final TaggedLogger LOG;

	/**
	 * Monitor that keeps execute, disconnectClient and the listener callback from racing on the
	 * client field.
	 */
	public static final Object LOCK;

	static {
		LogWriter writer = Logs.getLogger();
		char[] chars = new char[7];
		for (int i = 0; i < 7; i++) {
			int c = "Xvegoiv".charAt(i);
			if (c <= 127 && c >= 33) {
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
					shifted += 94;
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		String name = FieldFormatter.format(chars, writer);
		LOG = new TaggedLogger(writer, name, "JobHuaweiReferrer");
		LOCK = new Object();
	}

	// active referrer client, null once disconnected
	public InstallReferrerClient client;

	// current attempt number
	public int attempts;

	/**
	 * Setting attempts to 1 before execute makes the first connection count as attempt 1 against
	 * the count + 1 limit.
	 */
	@Override
	public final void prepare(JobTimestamp jobCtx) {
		this.attempts = 1; // initialize number of attempts
	}

	/**
	 * Returns false only when three things hold: the policy is enabled, the session mode allows
	 * Install for the decoded key, and the stored result is missing or has not gathered. Every
	 * other case returns true.
	 */
	@Override
	public final boolean isUpToDate(JobTimestamp jobCtx) {
		JobHostContext ctx = (JobHostContext) jobCtx;

		// load retry configuration
		BackoffPolicy cfg = ctx.settings.getSdkState().getSessionState().referrerPolicy;

		boolean complete = true;
		if (cfg.enabled) {
			char[] chars = new char[15];
			for (int i = 0; i < 15; i++) {
				int c = "lye{imcvijivviv".charAt(i);
				if (c <= 127 && c >= 33) {
					c -= 37;
					int shifted = c % 94;
					if (shifted < 0)
						shifted += 94;
					c = shifted + 33;
				}
				chars[i] = (char) c;
			}
			if (ctx.mode.isAllowedFor(EventType.Install, new String(chars))) {
				// For a ReferrerSnapshot, any status except NotGathered counts as gathered, and
				// that includes failures.
				ReferrerResult stored = ctx.settings.getSessionState().getCertificate();
				// still to do while no referrer has been gathered
				if (stored == null || !stored.hasGathered())
					complete = false;
			}
		}
		return complete;
	}

	@Override
	public final DownloadDiagnostics createDiagnostics(JobTimestamp jobCtx) {
		JobHostContext ctx = (JobHostContext) jobCtx;
		return DownloadDiagnostics.create();
	}

	/**
	 * On a timeout resume the old client is closed first. With count 2, the timeout seen at
	 * attempt 3 (3 >= 3) ends the job as TimedOut, while earlier timeouts increment attempts and
	 * reconnect. Otherwise the method returns a pending result that waits at most cfg.limit, in
	 * milliseconds, for the listener to resume the job.
	 */
	@Override
	public final JobResult execute(JobTimestamp jobCtx, RunPhase kind) {
		JobHostContext ctx = (JobHostContext) jobCtx;
		// load retry configuration
		BackoffPolicy cfg = ctx.settings.getSdkState().getSessionState().referrerPolicy;
		// detect and process timeout treatment
		if (kind == RunPhase.ResumeAsyncTimeOut) {
			// we must remove resources that no longer needed
			disconnectClient();
			// does the job completed it's allowed attempts ?
			if (attempts >= cfg.count + 1) {
				// job exhausted its allowed attempts
				return ResultValue.of(ReferrerSnapshot.create(attempts, FileUtils.elapsedSeconds(startTime),
						ReferrerStatus.TimedOut));
			} else
				attempts++; // increment attempt ordinal
		}
		// connect client and initiate requesting process
		try {
			// Assigning client under LOCK means the listener, which reads job.client under the
			// same lock, checks a consistent value.
			synchronized (LOCK) {
				InstallReferrerClient builder = InstallReferrerClient.newBuilder(ctx.session.context)
						.build();
				client = builder;
				builder.startConnection(new ReferrerStateListener(this, ctx));
			}
		} catch (Throwable e) {
			char[] chars = new char[34];
			for (int i = 0; i < 34; i++) {
				int c = "Yrefpi xs gviexi vijivviv gpmirx> ".charAt(i);
				if (c <= 127 && c >= 33) {
					c -= 37;
					int shifted = c % 94;
					if (shifted < 0)
						shifted += 94;
					c = shifted + 33;
				}
				chars[i] = (char) c;
			}
			LOG.name(new String(chars) + e.getMessage());
			return ResultValue.of(ReferrerSnapshot.create(attempts, FileUtils.elapsedSeconds(startTime),
					ReferrerStatus.MissingDependency));
		}
		return ResultValue.pending(FileUtils.toMillis(cfg.limit));
	}

	@Override
	public final void onResult(JobTimestamp jobCtx, Object result, boolean success) {
		JobHostContext ctx = (JobHostContext) jobCtx;

		// Assumes the job was resumed with a ReferrerResult or with null.
		ReferrerResult reference = (ReferrerResult) result;

		// The result is stored in both the profile settings and the request handler, then the
		// completed event is recorded. On failure or null nothing is written, so any earlier
		// stored value stays.
		if (success && reference != null) {
			// gathering installation referrer task completed
			ProfileController settings = ctx.settings;
			settings.getSessionState().setCertificate(reference);

			SessionState state = ctx.mode;

			state.getRequestHandler().setCertificate(reference);

			state.recordKey(InstallEvent.HuaweiReferrerCompleted);
		}
	}

	/**
	 * Called by the listener after an Ok setup, with LOCK held. Null details map to
	 * MissingDependency and a thrown error maps to NoData. Otherwise the snapshot is Ok and
	 * carries the referrer string and both timestamps in seconds.
	 */
	public static ReferrerSnapshot buildSnapshot(HuaweiReferrerJob job, InstallReferrerClient client) {
		ReferrerDetails r;
		try {
			r = client.getInstallReferrer();
			if (r == null)
				return ReferrerSnapshot.create(job.attempts, FileUtils.elapsedSeconds(job.startTime), ReferrerStatus.MissingDependency);
		} catch (Throwable e) {
			return ReferrerSnapshot.create(job.attempts, FileUtils.elapsedSeconds(job.startTime), ReferrerStatus.NoData);
		}
		// return resulted referrer URL
		return new ReferrerSnapshot(System.currentTimeMillis(), job.attempts, FileUtils.elapsedSeconds(job.startTime),
				ReferrerStatus.Ok, r.getInstallReferrer(), r.getInstallBeginTimestampSeconds(),
				r.getReferrerClickTimestampSeconds());
	}

	/**
	 * Closes the client first. Retries only when the status is supported (neither
	 * FeatureNotSupported nor MissingDependency) and attempts is below count + 1. For example,
	 * count 2 allows attempts 1, 2 and 3, so a failure at attempt 3 is returned as final.
	 */
	public static void finishWithStatus(HuaweiReferrerJob job, JobHostContext ctx, ReferrerStatus status) {
		job.disconnectClient();
		ProfileController settings = ctx.settings;
		BackoffPolicy cfg = settings.getSdkState().getSessionState().referrerPolicy;
		ReferrerSnapshot result = ReferrerSnapshot.create(job.attempts, FileUtils.elapsedSeconds(job.startTime), status);
		// does job have allowed attempt ?
		boolean enabled = result.isSupported();
		if (enabled && job.attempts < cfg.count + 1) {
			// The delay is shown in seconds by dividing the millisecond value by 1000.0.
			LOG.name(ReviewConfig.decodeString("Kexliv jempih0 vixv}mrk mr ") + FileUtils.toMillis(cfg.factor) / 1000.0 + ReviewConfig.decodeString(" wigsrhw"));
			// prepare next request attempt
			job.attempts++;
			// schedule the next attempt after the configured delay
			job.resumeWith(ResultValue.delayed(FileUtils.toMillis(cfg.factor)));
		} else {
			// no remaining attempts are possible, return the resulting failure
			job.resumeWith(ResultValue.of(result));
		}
	}

	/**
	 * Errors from endConnection are only logged. client is cleared in every case, so later calls
	 * and the listener find no client, and repeated calls just set null again.
	 */
	public void disconnectClient() {
		synchronized (LOCK) {
			try {
				if (client != null)
					client.endConnection();
			} catch (Throwable e) {
				char[] chars = new char[37];
				for (int i = 0; i < 37; i++) {
					int c = "Yrefpi xs gpswi xli vijivviv gpmirx> ".charAt(i);
					if (c <= 127 && c >= 33) {
						int shifted = DB.hW(c, 33, 4, 94);
						if (shifted < 0)
							shifted += 94;
						c = shifted + 33;
					}
					chars[i] = (char) c;
				}
				LOG.name(new String(chars) + e.getMessage());
			}
			client = null;
		}
	}

	public HuaweiReferrerJob(String tag, List allowed, JobOptions options, ExecutionMode mode, TaggedLogger LOG) {
		super(tag, allowed, options, mode, LOG);
	}
}
