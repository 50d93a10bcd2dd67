/*
 * Holds the suspended state of RecentSessionRepository.categorizeRecent between resumptions:
 * counters, lists, the last contact and a map. On resume, invokeSuspend stores the result, sets
 * label's sign bit and calls categorizeRecent again with a null second argument and this same
 * object.
 */
package app.chat.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LoadRecentsContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public Object input;
	public int stepCount;
	public int offset;
	public int pageIndex;
	public int total;
	public List recentList;
	public int retryCount;
	public RecentContact lastContact;
	public ArrayList resultList;
	public ArrayList sessionBuffer;
	public ArrayList pendingSessions;
	public Map contactMap;

	public final RecentSessionRepository owner;

	public LoadRecentsContinuation(RecentSessionRepository owner, Continuation<? super LoadRecentsContinuation> completion) {
		super((Continuation) completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit is set for categorizeRecent to read. The lower bits still hold the resume
		// point.
		label |= Integer.MIN_VALUE;
		return RecentSessionRepository.categorizeRecent(owner, null, this);
	}
}
