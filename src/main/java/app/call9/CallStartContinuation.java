/*
 * Holds the state of CallManager.startCall while it is suspended. The fields keep the values that
 * call needs after a resume: activity, ids, mode, video flag, extra info, callback and the resumed
 * result. On resume it stores the incoming result, sets label's sign bit and re-enters startCall,
 * passing only this object and null or false for everything else.
 */
package app.call9;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallStartContinuation extends ContinuationImpl {

	public Object scene;
	public Object data;
	public Object user;
	public Object context;
	public Object token;
	public Enum mode;
	public boolean isVideo;
	public String channelId;
	public CallExtraInfo extraInfo;
	public ResultCallback callback;
	public Object result;
	public int label;

	public CallStartContinuation(Continuation continuation2) {
		super(continuation2);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return CallManager.startCall(null, null, null, null, null, null, null, null, null, false, this);
	}
}
