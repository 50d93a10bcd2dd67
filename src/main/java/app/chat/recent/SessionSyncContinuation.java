/*
 * Holds the resume state of RecentSessionRepository.countUnreadForAccount. On resume,
 * invokeSuspend saves the result, sets label's sign bit, and calls countUnreadForAccount again
 * with null arguments and this object.
 */
package app.chat.recent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionSyncContinuation extends ContinuationImpl {

	public int state;
	public Object result;
	public int label;

	public final RecentSessionRepository owner;

	public SessionSyncContinuation(RecentSessionRepository owner, Continuation<? super SessionSyncContinuation> completion) {
		super((Continuation) completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return RecentSessionRepository.countUnreadForAccount(owner, null, null, this);
	}
}
