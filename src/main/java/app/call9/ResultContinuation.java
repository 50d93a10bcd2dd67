/*
 * Holds the state of CallManager.loadCallUser across a suspension, keeping a step counter, the
 * user id and the resumed result. On resume it sets label's sign bit and re-enters loadCallUser
 * with 0 and null, passing only this object.
 */
package app.call9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

	public int step;
	public String userId;
	public Object result;
	public int label;

	public ResultContinuation(Continuation continuation2) {
		super(continuation2);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return CallManager.loadCallUser(0, null, this);
	}
}
