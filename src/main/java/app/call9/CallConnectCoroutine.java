/*
 * Runs the outgoing-call setup as a resumable coroutine state machine. It checks the network, then
 * awaits call data from CallManager.requestCallData. It stops if that data is null, if a MeetMatch
 * call is no longer active, or if the data is blocked. For non-video calls it then awaits
 * CallManager.checkCallPayment, and finally it awaits CallManager.startCall. The label field
 * records which suspension the next resume returns from (1 after the data request, 2 after the
 * payment check, 3 after starting), and callData carries the fetched data across the payment
 * suspension. Every early exit passes false to the optional ResultCallback, clears the call status
 * keyed by listener.text and reports an event with a short coded string.
 */
package app.call9;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.CallData;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.netease.nim.base.common.util.NetworkUtil;

import app.activity.ToastUtils;
import androidx.fragment.app.FragmentActivity;
import app.bootstrap2.CallScene;
import app.bootstrap2.CallType;
import app.experience2.MatchCallFragment;
import app.model8.TextValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CallConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final boolean isVideo;
	public final long timeout;
	public final String extraA;
	public final String extraB;
	public final String extraC;
	public final String extraD;
	public final FragmentActivity accountContext;
	public final String sessionId;
	public final String userId;
	public final CallType callType;
	public final CallScene callMode;
	public final ResultCallback callback;
	public final TextValue listener;
	public final EventScene scene;
	public final String token;
	public final String channelKey;
	/**
	 * Survives suspension so the label-2 branch can hand the already fetched data to startCall.
	 * Locals are lost when invokeSuspend returns the suspended marker.
	 */
	public CallData callData;
	/**
	 * Starts at 0 in every instance that create builds. It is written just before each suspending
	 * call, so the resume jumps to the matching branch below.
	 */
	public int label;

	/**
	 * The arity 2 given to super matches Function2's two arguments, the coroutine scope and the
	 * continuation.
	 */
	public CallConnectCoroutine(FragmentActivity baseActivity, ResultCallback resultCallback, TextValue textValue, String sessionId, String userId, EventScene eventScene, CallScene callScene, CallType callType, String str, String str2, boolean z, String str3, String str4, String str5, String str6, long j, Continuation<? super CallConnectCoroutine> continuation2) {
		super(2, (Continuation) continuation2);
		this.accountContext = baseActivity;
		this.callback = resultCallback;
		this.listener = textValue;
		this.sessionId = sessionId;
		this.userId = userId;
		this.scene = eventScene;
		this.callMode = callScene;
		this.callType = callType;
		this.token = str;
		this.channelKey = str2;
		this.isVideo = z;
		this.extraA = str3;
		this.extraB = str4;
		this.extraC = str5;
		this.extraD = str6;
		this.timeout = j;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
		// Copies every captured value into a fresh instance, so each launch begins at label 0 with
		// no saved callData.
		return (Continuation<Unit>) (Continuation) new CallConnectCoroutine(this.accountContext, this.callback, this.listener, this.sessionId, this.userId, this.scene, this.callMode, this.callType, this.token, this.channelKey, this.isVideo, this.extraA, this.extraB, this.extraC, this.extraD, this.timeout, (Continuation) continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The scope argument is only cast. The body reads none of it and runs the new instance
		// from its first step.
		return ((CallConnectCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Dispatches on where the previous run suspended. Labels 0 and 1 both end up at the
		// callData handling after the else block.
		int i = this.label;
		CallData callData;
		TextValue textValue = this.listener;
		ResultCallback resultCallback = this.callback;
		if (i == 0) {
			// Rethrows if the coroutine was resumed with a failure instead of a value.
			ResultKt.throwOnFailure(obj);
			// Without a network the flow ends before any server request is made.
			if (!NetworkUtil.isNetAvailable(this.accountContext)) {
				ToastUtils.showShortRes(R.string.ss2);
				if (resultCallback != null) {
					resultCallback.onResult(false);
				}
				CallManager.setCallStatus(textValue.text, false);
				String str2 = this.sessionId;
				String str3 = this.userId;
				EventScene eventScene = this.scene;
				CallScene callScene = this.callMode;
				// The loop moves every character whose code is between 33 and 127 down by four,
				// wrapping inside that printable range. Any other character passes through
				// unchanged. The resulting string is the event code.
				char[] charArray = "715".toCharArray();
				StringBuilder sb = new StringBuilder();
				// shift printable ASCII characters back within the 94-character range
				for (char c : charArray) {
					c = (char) (c <= 127 && c >= 33 ? (((c - 37) % 94 + 94) % 94 + 33) : c);
					sb.append(c);
				}
				// This is the only report in the flow that includes sessionId. Later failure
				// reports pass null in that position.
				CallManager.reportCallEvent(str2, str3, eventScene, callScene, sb.toString(), textValue);
				return Unit.INSTANCE;
			}
			CallType callType = this.callType;
			String str4 = this.userId;
			String str5 = this.sessionId;
			CallScene callScene2 = this.callMode;
			String str6 = this.token;
			String str7 = this.channelKey;
			boolean z = this.isVideo;
			String str8 = this.extraA;
			String str9 = this.extraB;
			String str10 = this.extraC;
			String str11 = this.extraD;
			// The label is set before the call, so if it suspends, the resume enters the label-1
			// branch with the result in obj.
			this.label = 1;
			obj = CallManager.requestCallData(callType, str4, false, str5, textValue, callScene2, str6, str7, z, str8, str9, false, str10, null, str11, this);
			// If the request suspended, the marker is returned up the chain. Otherwise obj already
			// holds the result and execution falls through to the callData handling.
			if (obj == coroutineSingletons) {
				return coroutineSingletons;
			}
		} else {
			// Label 1: obj is the data request's result. After the failure check it falls through
			// to the same callData handling as the non-suspending case.
			if (i == 1) {
				ResultKt.throwOnFailure(obj);
			} else if (i == 2) {
				callData = this.callData;
				ResultKt.throwOnFailure(obj);
				// A false payment result ends the flow with the same cleanup used when payment
				// fails without suspending.
				if (!((Boolean) obj).booleanValue()) {
					if (resultCallback != null) {
						resultCallback.onResult(false);
					}
					String str13 = this.userId;
					EventScene eventScene2 = this.scene;
					CallScene callScene3 = this.callMode;
					char[] charArray3 = "816".toCharArray();
					StringBuilder sb3 = new StringBuilder();
					for (char c3 : charArray3) {
						c3 = (char) (c3 <= 127 && c3 >= 33 ? (((c3 - 37) % 94 + 94) % 94 + 33) : c3);
						sb3.append(c3);
					}
					CallManager.reportCallEvent(null, str13, eventScene2, callScene3, sb3.toString(), textValue);
					CallManager.setCallStatus(textValue.text, false);
					return Unit.INSTANCE;
				}
				if (callData != null) {
					FragmentActivity activity = this.accountContext;
					String str18 = this.userId;
					CallType callType2 = this.callType;
					EventScene eventScene3 = this.scene;
					CallScene callScene7 = this.callMode;
					String channelId = callData.getChannelId();
					this.callData = callData;
					this.label = 3;
					// Uses label 3, so the resume after startCall only checks for failure and
					// returns.
					obj = CallManager.startCall(activity, str18, channelId, callType2, eventScene3, callScene7, callData, textValue, resultCallback, this.isVideo, this);
					CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
					if (obj == coroutineSingletons2) {
						return coroutineSingletons2;
					}
				}
				return Unit.INSTANCE;
			} else {
				// Any label other than 0 to 3 means the coroutine was resumed in an impossible
				// state, so it throws.
				if (i != 3) {
					char[] charArray6 = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray();
					StringBuilder sb6 = new StringBuilder();
					for (char c6 : charArray6) {
						c6 = (char) (c6 <= 127 && c6 >= 33 ? (((c6 - 37) % 94 + 94) % 94 + 33) : c6);
						sb6.append(c6);
					}
					throw new IllegalStateException(sb6.toString());
				}
				ResultKt.throwOnFailure(obj);
				return Unit.INSTANCE;
			}
		}
		// The data request returns null when no call can be set up, and that case is handled
		// first.
		callData = (CallData) obj;
		if (callData == null) {
			if (resultCallback != null) {
				resultCallback.onResult(false);
			}
			String str12 = this.userId;
			EventScene eventScene4 = this.scene;
			CallScene callScene4 = this.callMode;
			char[] charArray2 = "817".toCharArray();
			StringBuilder sb2 = new StringBuilder();
			for (char c2 : charArray2) {
				c2 = (char) (c2 <= 127 && c2 >= 33 ? (((c2 - 37) % 94 + 94) % 94 + 33) : c2);
				sb2.append(c2);
			}
			CallManager.reportCallEvent(null, str12, eventScene4, callScene4, sb2.toString(), textValue);
			CallManager.setCallStatus(textValue.text, false);
			return Unit.INSTANCE;
		}
		// A MeetMatch call only proceeds while MatchCallFragment.callActive is still set. If the
		// match screen has stopped the call, the flow ends here.
		if (this.callMode == CallScene.MeetMatch && !MatchCallFragment.callActive) {
			if (resultCallback != null) {
				resultCallback.onResult(false);
			}
			String str14 = this.userId;
			EventScene eventScene5 = this.scene;
			CallScene callScene5 = this.callMode;
			char[] charArray4 = "81;".toCharArray();
			StringBuilder sb4 = new StringBuilder();
			for (char c4 : charArray4) {
				c4 = (char) (c4 <= 127 && c4 >= 33 ? (((c4 - 37) % 94 + 94) % 94 + 33) : c4);
				sb4.append(c4);
			}
			CallManager.reportCallEvent(null, str14, eventScene5, callScene5, sb4.toString(), textValue);
			CallManager.setCallStatus(textValue.text, false);
			return Unit.INSTANCE;
		}
		// Blocked data ends the flow. Unlike the other failure paths, the status is cleared before
		// the event is reported.
		if (callData.isBlocked()) {
			if (resultCallback != null) {
				resultCallback.onResult(false);
			}
			CallManager.setCallStatus(textValue.text, false);
			String str15 = this.userId;
			EventScene eventScene6 = this.scene;
			CallScene callScene6 = this.callMode;
			char[] charArray5 = "815".toCharArray();
			StringBuilder sb5 = new StringBuilder();
			for (char c5 : charArray5) {
				c5 = (char) (c5 <= 127 && c5 >= 33 ? (((c5 - 37) % 94 + 94) % 94 + 33) : c5);
				sb5.append(c5);
			}
			CallManager.reportCallEvent(null, str15, eventScene6, callScene6, sb5.toString(), textValue);
			return Unit.INSTANCE;
		}
		// Video calls skip the payment check and go straight to startCall with label 3.
		if (this.isVideo) {
			if (callData != null) {
				FragmentActivity activity2 = this.accountContext;
				String str19 = this.userId;
				CallType callType3 = this.callType;
				EventScene eventScene7 = this.scene;
				CallScene callScene8 = this.callMode;
				String channelId2 = callData.getChannelId();
				this.callData = callData;
				this.label = 3;
				obj = CallManager.startCall(activity2, str19, channelId2, callType3, eventScene7, callScene8, callData, textValue, resultCallback, this.isVideo, this);
				CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
				if (obj == coroutineSingletons3) {
					return coroutineSingletons3;
				}
			}
			return Unit.INSTANCE;
		}
		// Voice calls must pass checkCallPayment first, with the timeout value passed through.
		FragmentActivity activity3 = this.accountContext;
		EventScene eventScene8 = this.scene;
		String str20 = this.userId;
		long j = this.timeout;
		// Saved before suspending so the label-2 branch can retrieve the data.
		this.callData = callData;
		this.label = 2;
		obj = CallManager.checkCallPayment(activity3, eventScene8, str20, callData, textValue, j, this);
		if (obj == coroutineSingletons) {
			return coroutineSingletons;
		}
		// When the payment check returns without suspending, the label-2 logic is repeated inline
		// here, because no resume will happen.
		if (!((Boolean) obj).booleanValue()) {
			if (resultCallback != null) {
				resultCallback.onResult(false);
			}
			String str13 = this.userId;
			EventScene eventScene4 = this.scene;
			CallScene callScene4 = this.callMode;
			char[] charArray3 = "816".toCharArray();
			StringBuilder sb3 = new StringBuilder();
			for (char c3 : charArray3) {
				c3 = (char) (c3 <= 127 && c3 >= 33 ? (((c3 - 37) % 94 + 94) % 94 + 33) : c3);
				sb3.append(c3);
			}
			CallManager.reportCallEvent(null, str13, eventScene4, callScene4, sb3.toString(), textValue);
			CallManager.setCallStatus(textValue.text, false);
			return Unit.INSTANCE;
		}
		if (callData != null) {
			FragmentActivity activity4 = this.accountContext;
			String str18 = this.userId;
			CallType callType4 = this.callType;
			EventScene eventScene9 = this.scene;
			CallScene callScene9 = this.callMode;
			String channelId3 = callData.getChannelId();
			this.callData = callData;
			this.label = 3;
			// Starting the call is the last step. On success the callback is not called here; it
			// is handed to startCall instead.
			obj = CallManager.startCall(activity4, str18, channelId3, callType4, eventScene9, callScene9, callData, textValue, resultCallback, this.isVideo, this);
			CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
			if (obj == coroutineSingletons4) {
				return coroutineSingletons4;
			}
		}
		return Unit.INSTANCE;
	}
}
