/*
 * Holds the state of CallManager.startSystemCall while it is suspended, keeping the scene, session
 * id, call type, listener, user id, event scene and an oY value. On resume it stores the result,
 * sets label's sign bit and re-enters startSystemCall with null for every argument except this
 * object.
 */
package app.call9;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.bootstrap2.CallScene;
import app.bootstrap2.CallType;
import app.model8.TextValue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import qFu.oY;

public final class SceneCallContinuation extends ContinuationImpl {

	public CallScene cancelListener;
	public String sessionId;
	public CallType callType;
	public TextValue listener;
	public String userId;
	public EventScene scene;
	public oY state;
	public Object result;
	public int label;

	public SceneCallContinuation(Continuation continuation2) {
		super(continuation2);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return CallManager.startSystemCall(null, null, null, this);
	}
}
