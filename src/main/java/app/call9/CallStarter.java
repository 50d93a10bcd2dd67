/*
 * Starts a call screen in the background after a network check. With no network it shows a toast
 * and reports false. Otherwise it launches a CallInitiateCoroutine on the scope from Ax_2.aK via
 * gK.fg and reports true.
 */
package app.call9;

import android.app.Activity;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.base.common.util.NetworkUtil;

import java.util.LinkedHashSet;

import app.activity.ToastUtils;

import app.utils.Ax_2;
import app.utils.gK;

import app.utils.Cs;
import qRN.jP;

public final class CallStarter {
	
	public static final LinkedHashSet pendingCalls = new LinkedHashSet();
	
	public static void start(Activity activity, String adId, ResultCallback callback, String eventName, boolean isAd, int placement) {
		if (!NetworkUtil.isNetAvailable(activity)) {
			ToastUtils.showShortRes(R.string.ss2);
			if (callback != null) {
				callback.onResult(false);
			}
			return;
		}

		Cs scope = Ax_2.aK();
		// The arguments map onto the coroutine's constructor in order: adId becomes the user id,
		// isAd the video flag, eventName the extra id, and placement the call type.
		gK.fg(scope, jP.u, null,
				new CallInitiateCoroutine(adId, isAd, activity, eventName, placement, null), 2);

		// true is reported as soon as the launch is requested, without waiting for the coroutine's
		// own work.
		if (callback != null) {
			callback.onResult(true);
		}
	}
}
