/*
 * Receives the Huawei install referrer client's connection callbacks for one HuaweiReferrerJob and
 * turns them into the job's outcome. A setup code of 0 leads to reading the referrer under
 * HuaweiReferrerJob.LOCK and resuming the job with that snapshot. Any other code, a service
 * disconnect, or a thrown error goes through finishWithStatus, which closes the client and may
 * schedule a retry.
 */
package app.huawei.referrer;

import app.install.referrer.ReferrerStatus;
import androidx.appcompat.widget.DB;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

import job.JobHostContext;
import app.outcome.ResultValue;
import unnamed.LogChars;

public final class ReferrerStateListener implements InstallReferrerStateListener {

	public final JobHostContext callback;

	public final HuaweiReferrerJob job;

	public ReferrerStateListener(HuaweiReferrerJob job, JobHostContext callback) {
		this.job = job;
		this.callback = callback;
	}

	@Override
	public final void onInstallReferrerSetupFinished(int result) {
		try {
			// map the client's response code to a status
			ReferrerStatus status;
			// Codes -1 to 3 map to named statuses, and any other value becomes OtherError.
			switch (result) {
				case -1:
					status = ReferrerStatus.ServiceDisconnected;
					break;
				case 0:
					status = ReferrerStatus.Ok;
					break;
				case 1:
					status = ReferrerStatus.ServiceUnavailable;
					break;
				case 2:
					status = ReferrerStatus.FeatureNotSupported;
					break;
				case 3:
					status = ReferrerStatus.DeveloperError;
					break;
				default:
					status = ReferrerStatus.OtherError;
					break;
			}
			char[] chars = new char[43];
			for (int i = 0; i < 43; i++) {
				int c = "Vijivviv gpmirx wixyt jmrmwlih {mxl wxexyw ".charAt(i);
				if (c <= 127 && c >= 33) {
					c -= 37;
					int shifted = c % 94;
					if (shifted < 0)
						shifted += 94;
					c = shifted + 33;
				}
				chars[i] = (char) c;
			}
			HuaweiReferrerJob.LOG.name(new String(chars) + status);
			if (status == ReferrerStatus.Ok) {
				// Holding LOCK stops execute and disconnectClient from replacing or clearing the
				// client while it is read.
				synchronized (HuaweiReferrerJob.LOCK) {

					InstallReferrerClient client = job.client;
					// if client gone, abort next steps
					if (client == null) {
						HuaweiReferrerJob.finishWithStatus(job, callback, ReferrerStatus.MissingDependency);
						return;
					}

					// A non-Ok snapshot from buildSnapshot is passed straight to the job, with no
					// retry.
					ReferrerSnapshot result2 = HuaweiReferrerJob.buildSnapshot(job, client);

					// The connection is closed before the job is resumed, so no client outlives
					// the result.
					job.disconnectClient();
					// schedule completion
					job.resumeWith(ResultValue.of(result2));
				}
			} else {
				HuaweiReferrerJob.finishWithStatus(job, callback, status);
			}
		} catch (Throwable e) {
			char[] chars = new char[29];
			for (int i = 0; i < 29; i++) {
				int c = "Yrefpi xs vieh xli vijivviv> ".charAt(i);
				if (c <= 127 && c >= 33) {
					c -= 37;
					int shifted = c % 94;
					if (shifted < 0)
						shifted += 94;
					c = shifted + 33;
				}
				chars[i] = (char) c;
			}
			HuaweiReferrerJob.LOG.name(new String(chars) + e.getMessage());
			// Errors are mapped to MissingDependency, and finishWithStatus never retries that
			// status.
			HuaweiReferrerJob.finishWithStatus(job, callback, ReferrerStatus.MissingDependency);
		}
	}

	@Override
	public final void onInstallReferrerServiceDisconnected() {
		char[] chars = new char[28];
		for (int i = 0; i < 28; i++) {
			int c = "Vijivviv gpmirx hmwgsrrigxih".charAt(i);
			if (c <= 127 && c >= 33) {
				int shifted = DB.hW(c, 33, 4, 94);
				if (shifted < 0)
					shifted += 94;
				c = shifted + 33;
			}
			chars[i] = (char) c;
		}
		LogChars.write(chars, HuaweiReferrerJob.LOG);
		// A disconnect counts as a supported failure, so it is retried while attempts remain.
		HuaweiReferrerJob.finishWithStatus(job, callback, ReferrerStatus.ServiceDisconnected);
	}
}
