/*
 * Coroutine body that decides whether a SceneBatch is forwarded to GemPurchaseDialog. It has no
 * suspension point: invokeSuspend logs the batch, then calls the dialog's notifyResult with the
 * batch's type and data. When getAllScenes is true it always forwards. Otherwise it forwards only
 * when the dialog's GameMode is BaiShun and the batch's scenes include PASSTHROUGH_SCENE_BS.
 */
package app.purchase;

import logging.Logger;

import app.bootstrap2.GameMode;

import app.notify.PassthroughScene;

import app.notify.SceneBatch;

import app.strings.StringDecoder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import qFu.pw_2;

import kotlin.Unit;

public final class SceneCheckContinuation extends quN.g2 implements pw_2 {
    public final SceneBatch $info;
    public final GemPurchaseDialog callback;

    public SceneCheckContinuation(SceneBatch sceneBatch, GemPurchaseDialog gemPurchaseDialog, kotlin.coroutines.Continuation<? super SceneCheckContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$info = sceneBatch;
        this.callback = gemPurchaseDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new SceneCheckContinuation(this.$info, this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SceneCheckContinuation) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        Logger.INSTANCE.debug(StringDecoder.decodeString("[ifKeqiGsrxvsppiv"), StringDecoder.decodeString("vigimzi rsxmjTewwxlvsykl[if ") + this.$info);
        // When getAllScenes is true the game mode is not consulted at all.
        if (!this.$info.getAllScenes()) {
            GemPurchaseDialog gemPurchaseDialog = this.callback;
            GameMode gameMode = gemPurchaseDialog.callback;
            List<PassthroughScene> scenes = this.$info.getScenes();
            // Only BaiShun can forward in this branch. NONE, JoyGame, Crash and Social drop the
            // batch, and any other constant throws NoWhenBranchMatchedException.
            switch (gameMode) {
                case NONE:
                case JoyGame:
                case Crash:
                case Social:
                    break;
                case BaiShun:
                    // Example: with getAllScenes false and PASSTHROUGH_SCENE_BS in the list, the
                    // batch is forwarded in BaiShun mode and ignored in Social mode.
                    if (scenes.contains(PassthroughScene.PASSTHROUGH_SCENE_BS)) {
                        SceneBatch sceneBatch = this.$info;
                        gemPurchaseDialog.notifyResult(sceneBatch.getType(), sceneBatch.getData());
                        break;
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            SceneBatch sceneBatch2 = this.$info;
            this.callback.notifyResult(sceneBatch2.getType(), sceneBatch2.getData());
        }
        return Unit.INSTANCE;
    }
}
