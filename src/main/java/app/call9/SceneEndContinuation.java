/*
 * Holds the state of CallManager.checkCallPayment across a suspension, keeping the event scene,
 * the listener and the resumed result. On resume it sets label's sign bit and re-enters
 * checkCallPayment with null or 0 for every argument except this object.
 */
package app.call9;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.model8.TextValue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SceneEndContinuation extends ContinuationImpl {

	public EventScene scene;
	public TextValue listener;
	public Object result;
	public int label;

	public SceneEndContinuation(Continuation continuation2) {
		super(continuation2);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return CallManager.checkCallPayment(null, null, null, null, null, 0L, this);
	}
}
