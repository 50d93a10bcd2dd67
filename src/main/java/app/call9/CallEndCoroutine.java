/*
 * Opens the call screen through CallActivity.CallLauncher, passing the captured activity, video
 * flag, user, the scene's code, the call data and the extra info, with false as the final flag.
 * The body never suspends. create copies the captured values into a new instance, invoke runs that
 * instance once, and invokeSuspend launches the screen and returns Unit.
 */
package app.call9;

import com.syradex.lite.vibe.app.lib_commons.model.CallData;
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.CallUser;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import androidx.fragment.app.FragmentActivity;
import app.call.controller.CallActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CallEndCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final FragmentActivity accountContext;
	public final boolean isVideo;
	public final CallUser user;
	public final EventScene scene;
	public final CallData callData;
	public final CallExtraInfo extraInfo;

	public CallEndCoroutine(FragmentActivity baseActivity, boolean z, CallUser callUser, EventScene eventScene, CallData callData, CallExtraInfo callExtraInfo, Continuation<? super CallEndCoroutine> continuation2) {
		super(2, (Continuation) continuation2);
		this.accountContext = baseActivity;
		this.isVideo = z;
		this.user = callUser;
		this.scene = eventScene;
		this.callData = callData;
		this.extraInfo = callExtraInfo;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
		return (Continuation<Unit>) (Continuation) new CallEndCoroutine(this.accountContext, this.isVideo, this.user, this.scene, this.callData, this.extraInfo, (Continuation) continuation2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((CallEndCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// scene must be non-null here, because getSceneCode is called on it directly.
		CallActivity.CallLauncher.INSTANCE.launchCall(this.accountContext, this.isVideo, this.user, this.scene.getSceneCode(), this.callData, this.extraInfo, false);
		return Unit.INSTANCE;
	}
}
