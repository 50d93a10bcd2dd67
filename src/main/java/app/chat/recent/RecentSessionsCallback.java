/*
 * Receives the outcome of the queryMySessionList call that LoadRecentSessionsAction starts, and
 * resumes that waiting coroutine once per outcome: with the RecentSessionList on success, or with
 * null on exception or failure. Each path also logs and sends an AnalyticsTracker event carrying
 * the seconds since startTime. On success with a non-empty list, every session that has a last
 * message is pushed into the local recent list through updateRecentByMessage. The stored flag that
 * LoadRecentSessionsAction checks is then set to false, so later runs skip the query.
 */
package app.chat.recent;

import app.account.ExceptionFormatter;
import logging.Logger;
import analytics.AnalyticsTracker;
import app.di.DefaultFlags;
import format.ErrorMessages;
import app.fragment.PrefsStore;
import strings.StringDecoder;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecentSessionsCallback implements RequestCallback {

	/**
	 * This is a SafeContinuation, and resuming it a second time throws IllegalStateException, so
	 * each callback method resumes it exactly once.
	 */
	public final Continuation<RecentSessionList> continuation;
	/**
	 * Wall-clock milliseconds taken just before the query was sent. Every duration reported here
	 * is measured from this value.
	 */
	public final long startTime;

	public RecentSessionsCallback(long startTime, SafeContinuation continuation) {
		this.startTime = startTime;
		this.continuation = continuation;
	}

	@Override
	public final void onException(Throwable ex) {
		String tag = StringDecoder.decodeString("VigirxGsrxegxGegli");
		ErrorMessages.logException("uyiv}Q}WiwwmsrPmwx i|gitxmsr>", new StringBuilder(), ex, tag);
		Continuation<RecentSessionList> cont = this.continuation;
		// Resuming with null rather than an exception lets the waiting action pass throwOnFailure
		// and go on to fetchRecentContacts.
		cont.resumeWith(null);
		AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("kixcrmqcgpsyhcgsrxegxci|gitxmsr"));
		tracker.putParam(StringDecoder.decodeString("i|x4"), String.valueOf(ex));
		String timeKey = StringDecoder.decodeString("hyvexmsr");
		long diff = System.currentTimeMillis() - this.startTime;
		// Milliseconds become float seconds: for example, 2500 ms gives "2.5".
		tracker.putParam(timeKey, String.valueOf((diff) / 1000.0f));
		DefaultFlags.Companion.applyFlag(tracker, false, 3);
	}

	@Override
	public final void onFailed(int code) {
		StringBuilder builder = new StringBuilder();
		builder.append(StringDecoder.decodeString("uyiv}Q}WiwwmsrPmwx jempih>"));
		builder.append(code);
		String errCode = builder.toString();
		Logger.error(StringDecoder.decodeString("VigirxGsrxegxGegli"), errCode);
		Continuation<RecentSessionList> cont = this.continuation;
		cont.resumeWith(null);
		AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("kixcrmqcgpsyhcgsrxegxcjemp"));
		long timeDiff = (System.currentTimeMillis() - this.startTime);
		tracker.putParam(ExceptionFormatter.formatFailure(code, tracker, StringDecoder.decodeString("i|x4"), "hyvexmsr"), String.valueOf((timeDiff) / 1000.0f));
		DefaultFlags.Companion.applyFlag(tracker, false, 3);
	}

	@Override
	public final void onSuccess(Object result) {
		RecentSessionList resultObj = (RecentSessionList) result;
		// This is taken before the local updates below, so it covers only the query round trip.
		// The value now then times the local work for the second duration.
		String elapsedSeconds = String.valueOf((System.currentTimeMillis() - startTime) / 1000.0f);
		long now = System.currentTimeMillis();

		Logger.INSTANCE.debug(StringDecoder.decodeString("VigirxGsrxegxGegli"),
			StringDecoder.decodeString("Q}WiwwmsrPmwx viwypx wm~i>") + (resultObj != null ? resultObj.getSessionList() != null ? Integer.valueOf(resultObj.getSessionList().size()) : null : null));

		if (resultObj != null) {
			List sessionList = resultObj.getSessionList();
			// A null or empty list skips the updates and leaves the flag set, so the next run
			// queries again.
			if (sessionList != null && sessionList.size() > 0) {
				ArrayList arrayList = new ArrayList();
				Iterator it = sessionList.iterator();
				while (it.hasNext()) {
					RecentSession item = (RecentSession) it.next();
					// Sessions without a last message are skipped, because the recent entry is
					// rebuilt from that message's JSON.
					if (item.getLastMsg() != null) {
						arrayList.add(item.toRecentContact());
						Logger.info(StringDecoder.decodeString("VigirxGsrxegxGegli"), StringDecoder.decodeString("Q}Wiwwmsr>") + item.getSessionId() + StringDecoder.decodeString(" pewxqwk ") + item.getLastMsg());
						MsgService msgService = NimHelper.msgService();
						if (msgService != null) {
							msgService.updateRecentByMessage(MessageBuilder.createFromJson(item.getLastMsg()), false);
						}
					}
				}
				PrefsStore.put(Boolean.FALSE, StringDecoder.decodeString("mwcjmvwxcgpsyhcrmqcqwk"));
				AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("kixcrmqcgpsyhcgsrxegxcwyg"));
				String sessionCountKey = StringDecoder.decodeString("i|x4");
				List valuesList = resultObj.getSessionList();
				Integer sessionCount = valuesList != null ? Integer.valueOf(valuesList.size()) : null;
				tracker.putParam(sessionCountKey, String.valueOf(sessionCount));
				tracker.putParam(StringDecoder.decodeString("hyvexmsr"), elapsedSeconds);
				String diffKey = StringDecoder.decodeString("hfchyvexmsr");
				long diff = System.currentTimeMillis() - now;
				tracker.putParam(diffKey, String.valueOf((diff) / 1000.0f));
				DefaultFlags.Companion.applyFlag(tracker, false, 3);
			}
		}
		Continuation<RecentSessionList> cont = continuation;
		// Resumes with resultObj even when it is null or empty, so the caller always proceeds to
		// fetchRecentContacts.
		cont.resumeWith(resultObj);
	}
}
