/*
 * Coroutine body that applies a fetched lobby to GameWallFragment2. It stores the lobby's floating
 * entrance as the pending popup, then updates popup visibility and the guide cards from the
 * function entrance list. GameLoader runs it on the main dispatcher. It has no suspension points,
 * so a single call runs it to completion.
 */
package app.game4;

import game.proto.EntranceSetting;
import game.proto.GameHomeLobby;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GameInfoApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameHomeLobby lobby;
    public final GameWallFragment2 owner;

    public GameInfoApplier(GameWallFragment2 gameWallFragment2, GameHomeLobby gameHomeLobby, Continuation<? super GameInfoApplier> continuation) {
        super(2, (Continuation) continuation);
        this.owner = gameWallFragment2;
        this.lobby = gameHomeLobby;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same owner and lobby.
        return (Continuation<Unit>) (Continuation) new GameInfoApplier(this.owner, this.lobby, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameInfoApplier) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here instead of being applied.
        ResultKt.throwOnFailure(obj);
        GameHomeLobby lobby = this.lobby;
        EntranceSetting entrance = lobby.getFloatingEntrance();
        GameWallFragment2 owner = this.owner;
        // Assigned before updatePopupVisibility so the update sees the new entrance.
        owner.pendingPopup = entrance;
        owner.updatePopupVisibility();
        GameWallFragment2.updateGuideCard(owner, lobby.getFunctionEntranceList());
        return Unit.INSTANCE;
    }
}
