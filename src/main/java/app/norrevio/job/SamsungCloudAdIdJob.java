/*
 * Runs a job that fetches an identifier through the Samsung cloud game SDK and stores it in
 * session settings. execute returns a null value when the job is resumed after its async timeout,
 * when the session state disallows the identifier for install events, when the device is not a
 * cloud environment, or when anything throws. Otherwise it sends the SDK request and returns a
 * pending result. onResult writes the label and debug pair and records a completion event. It also
 * stamps lastCompletedMillis, which isUpToDate compares with the profile's effective time and the
 * session start time.
 */
package app.norrevio.job;

import app.room.query.DownloadDiagnostics;

import app.strings.StringDecoder;

import app.format.FieldFormatter;

import android.content.Context;
import android.util.Pair;

import androidx.appcompat.widget.DB;

import com.samsung.android.game.cloudgame.dev.sdk.CloudDevCallback;
import com.samsung.android.game.cloudgame.dev.sdk.CloudDevSdk;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;

import app.util.log.Logs;

import app.session7.InstallEvent;
import app.session7.SettingsCommand;
import app.session7.SessionState;

import job.AbstractJobHost;
import job.JobConstants;
import job.JobHostContext;

import app.settings2.ProfileController;
import app.session8.SessionTracker;
import app.attribution3.EventType;
import app.task2.ExecutionMode;

public final class SamsungCloudAdIdJob extends AbstractJobHost<JobHostContext, Pair<String, Boolean>> {
	public static final String JOB_NAME = "JobSamsungCloudAdvertisingId";
	public static final TaggedLogger LOG;
	/**
	 * Wall-clock millis of the last successful run, set in onResult and read in isUpToDate; it
	 * starts at 0, so a new instance is stale while either comparison time is positive.
	 */
	public long lastCompletedMillis;

	static {
		List<String> defaults = JobConstants.DEFAULTS;
		LogWriter writer = Logs.getLogger();
		// shifts each printable character of the encoded tag
		char[] tagChars = new char[7];
		// Characters outside 33..127 are copied unchanged; others pass through DB.hW, a negative
		// result is raised by 94, and 33 is added back.
		for (int i = 0; i < 7; i++) {
			int ch = "Xvegoiv".charAt(i);
			if (ch <= 127 && ch >= 33) {
				int shifted = DB.hW(ch, 33, 4, 94);
				if (shifted < 0) {
					shifted += 94;
				}
				ch = shifted + 33;
			}
			tagChars[i] = (char) ch;
		}
		String tag = FieldFormatter.format(tagChars, writer);
		LOG = new TaggedLogger(writer, tag, JOB_NAME);
	}

	public SamsungCloudAdIdJob(String hashKey, List<String> endpoints, JobOptions options, ExecutionMode executionMode, TaggedLogger log) {
		super(hashKey, endpoints, options, executionMode, log);
	}

	@Override
	public final void prepare(JobHostContext context) {

	}

	@Override
	public final JobResult<Pair<String, Boolean>> execute(JobHostContext context, RunPhase runPhase) {
		// A run resumed after its async timeout stops and returns a null value instead of staying
		// pending.
		if (runPhase == RunPhase.ResumeAsyncTimeOut) {
			Logs.logDebug(LOG, StringDecoder.decode("Gsppigxmsr sj GKMH jempih"));
			return ResultValue.of(null);
		}
		// The session state must allow this identifier for install events; otherwise a null value
		// is returned before the SDK is touched.
		if (!((SessionState) context.mode).isAllowedFor(EventType.Install, StringDecoder.decode("gkmh"))) {
			Logs.logDebug(LOG, StringDecoder.decode("Gsppigxmsr sj GKMH hirmih"));
			return ResultValue.of(null);
		}
		// Any Throwable from the environment check is logged and turned into a null value, so it
		// does not leave execute.
		try {
			Context context2 = context.session.getContext();
			boolean isCloudEnvironment = CloudDevSdk.INSTANCE.isCloudEnvironment(context2);
			if (!isCloudEnvironment) {
				Logs.logDebug(LOG, StringDecoder.decode("Gsppigxmsr sj GKMH womttih"));
				return ResultValue.of(null);
			}
		} catch (Throwable e) {
			Logs.logDebug(LOG, StringDecoder.decode("Gsppigxmsr sj GKMH jempih"));
			LOG.name(Logs.describeError(e));
			return ResultValue.of(null);
		}
		// The request is sent only on a cloud device; a Throwable while sending it also gives a
		// null value.
		try {
			requestAdvertisingId(context);
		} catch (Throwable e) {
			Logs.logDebug(LOG, StringDecoder.decode("Gsppigxmsr sj GKMH jempih"));
			LOG.name(Logs.describeError(e));
			return ResultValue.of(null);
		}
		// A sent request returns pending with 10000L, so this call itself produces no Pair.
		return ResultValue.pending(10000L);
	}

	public static void requestAdvertisingId(final JobHostContext context) {
		CloudDevSdk instance = CloudDevSdk.INSTANCE;
		Context context2 = context.session.getContext();
		List<String> singletonList = Collections.singletonList(StringDecoder.decode("kemh"));
		instance.request(context2, StringDecoder.decode("OZE"), singletonList, new CloudDevCallback() {
			private final AtomicBoolean executed = new AtomicBoolean(false);
		});
	}

	@Override
	public final boolean isUpToDate(JobHostContext context) {
		long efective = ((ProfileController) context.settings).getProfile().getEffectiveSince();
		long lastInitialLaunchTime = ((SessionTracker) context.store).getStartTime();
		long executedSince = lastCompletedMillis;
		// The job is stale if the last success came before the profile's effective time or before
		// the session start. For example, with effective 1000, start 2000 and last success 1500,
		// the second check returns false.
		if (executedSince < efective) {
			return false;
		}
		if (executedSince < lastInitialLaunchTime) {
			return false;
		}
		return true;
	}

	@Override
	public final DownloadDiagnostics createDiagnostics(JobHostContext context) {
		return DownloadDiagnostics.create();
	}

	@Override
	public final void onResult(JobHostContext context, Pair<String, Boolean> result, boolean jobOk) {
		// A failed run changes nothing, not even lastCompletedMillis, so isUpToDate still reports
		// stale.
		if (jobOk) {
			lastCompletedMillis = System.currentTimeMillis();
			// A null pair clears both label and debug. Otherwise both fields are set together
			// under the handler's lock, so readers that lock the handler see the two values as a
			// pair.
			if (result != null) {
				SettingsCommand handler = ((SessionState) context.mode).getRequestHandler();
				String first = result.first;
				Boolean second = result.second;
				synchronized (handler) {
					handler.label = first;
					handler.debug = second;
				}
			} else {
				((SessionState) context.mode).getRequestHandler().setLabelAndDebug(null, null);
			}
			((SessionState) context.mode).recordKey(InstallEvent.SamsungCloudAdvertisingIdCompleted);
		}
	}
}
