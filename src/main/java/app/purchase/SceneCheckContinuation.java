package app.purchase;

import app.activity.Logger;

import app.bootstrap2.GameMode;

import app.notify.PassthroughScene;

import app.notify.SceneBatch;

import app.strings.StringDecoder;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import qFu.pw_2;

import qp5.nN;

public final class SceneCheckContinuation extends quN.g2 implements pw_2 {
    public final SceneBatch $info;
    public final GemPurchaseDialog callback;

    public SceneCheckContinuation(SceneBatch sceneBatch, GemPurchaseDialog gemPurchaseDialog, qxy.al_2<? super SceneCheckContinuation> continuation) {
        super(2, (qxy.al_2) continuation);
        this.$info = sceneBatch;
        this.callback = gemPurchaseDialog;
    }

    @Override
    public final qxy.al_2<nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2) new SceneCheckContinuation(this.$info, this.callback, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SceneCheckContinuation) (Object) create(obj, (qxy.al_2) continuation)).invokeSuspend(nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutineSingletons = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        Logger.INSTANCE.debug(StringDecoder.decodeString("[ifKeqiGsrxvsppiv"), StringDecoder.decodeString("vigimzi rsxmjTewwxlvsykl[if ") + this.$info);
        if (!this.$info.getAllScenes()) {
            GemPurchaseDialog gemPurchaseDialog = this.callback;
            GameMode gameMode = gemPurchaseDialog.callback;
            List<PassthroughScene> scenes = this.$info.getScenes();
            switch (gameMode) {
                case NONE:
                case JoyGame:
                case Crash:
                case Social:
                    break;
                case BaiShun:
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
        return nN.u;
    }
}
