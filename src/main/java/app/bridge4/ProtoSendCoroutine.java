/*
 * Coroutine body that encodes a GameNotifyBundle through its ADAPTER and turns the bytes into a
 * string with DownloadDiagnostics.base64EncodeBytes. It logs that string and sends it to the
 * owning SocialGameRoom's presenter as a single-entry event map. It never suspends, so
 * invokeSuspend finishes in one pass and returns Unit.
 */
package app.bridge4;

import app.room.query.DownloadDiagnostics;
import app.strings.ReviewConfig;
import logging.Logger;
import app.game.notify.GameNotifyBundle;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProtoSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SocialGameRoom bridge;
    public final GameNotifyBundle request;

    public ProtoSendCoroutine(GameNotifyBundle request, SocialGameRoom bridge, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.bridge = bridge;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance that carries the same request and room; the value argument is
        // ignored.
        return new ProtoSendCoroutine(this.request, this.bridge, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Casts the second argument to the completion Continuation and runs the body at once, with
        // Unit as the initial result.
        return ((ProtoSendCoroutine) create(value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the incoming result before any encoding happens.
        ResultKt.throwOnFailure(value);

        byte[] encodeResult = GameNotifyBundle.ADAPTER.encode(request);
        SocialGameRoom owner = this.bridge;

        // getClass only forces a null check here, so a null bridge throws before anything is
        // logged or sent.
        owner.getClass();
        String eventValue = DownloadDiagnostics.base64EncodeBytes(encodeResult);

        Logger.INSTANCE.debug(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"),
                ReviewConfig.decodeString("Rsxmj}WsgmepKeqi fewi:8Hexe> ").concat(eventValue));

        HashMap ArrayMap = new HashMap();
        // The encoded string is the only entry in the map passed to sendEvent.
        ArrayMap.put(ReviewConfig.decodeString("qwk"), eventValue);
        owner.getPresenter().sendEvent(ReviewConfig.decodeString("rsxmj}Vigimzih"), ArrayMap);
        return Unit.INSTANCE;
    }
}
