/*
 * Implements GiftController by passing each call on to a helper, and holds no state of its own. To
 * show a gift it launches GiftMessageSender as a coroutine on the activity's lifecycle scope. To
 * dismiss a gift it stops the players and effect view of the SvgGiftView that SelriLioHelper finds
 * in the activity's content frame. Sending a gift and looking up its scene go to GiftPayer. Gift
 * animations go to SelriLioHelper and the tip dialog goes to RechargeDialogFragment.
 */
package app.userlist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import com.syradex.lib.gift.view.SvgGiftView;
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.syradex.lite.vibe.app.lib_commons.model.GiftResultInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import kotlin.coroutines.Continuation;

import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import app.signin3.RechargeDialogFragment;

import app.gift6.GiftController;

import app.gift.ui.SelriLioHelper;

import app.diag.GiftMessageSender;
import app.diag.GiftPayer;

import strings.DecodeString;

import logging.Logger;

/**
 * GiftController implementation that hands every operation to GiftMessageSender, GiftPayer,
 * SelriLioHelper or RechargeDialogFragment.
 */
public final class GiftPresenter implements GiftController {

    @Override
    public final void showGift(FragmentActivity fragmentActivity, GiftInfo giftInfo, GiftResultInfo giftResult, String fromId, String targetId,
            String giftScene, UserInfo userInfo, String receiverSrc, ComboLuckyGift comboLuckyGift, String scene, boolean enabled) {
        // The coroutine is bound to the activity's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed; the null and the trailing 2 are passed to
        // CoroutineLauncher.launch unchanged.
        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(fragmentActivity.getLifecycle()), Dispatchers.Default, null,
                new GiftMessageSender(scene, fromId, giftResult, giftInfo, userInfo, comboLuckyGift, enabled, giftScene, receiverSrc, targetId, fragmentActivity, null), 2);
    }

    @Override
    public final void dismissGift(FragmentActivity fragmentActivity) {
        // A null activity makes dismissal do nothing; checkAnim below uses the same guard.
        if (fragmentActivity != null) {
            // The decor view's android.R.id.content frame and the activity go to getGiftView, and
            // the view it returns is used without a further check.
            SvgGiftView view = SelriLioHelper.getGiftView((FrameLayout) ((FrameLayout) fragmentActivity.getWindow().getDecorView())
                    .findViewById(android.R.id.content), fragmentActivity);
            Logger.LoggerInstance.d(DecodeString.decode("KmjxYxmp"), DecodeString.decode("gpievWzk wzkZmi{A") + view);
            // The view is marked as not showing first; then both players stop, and the effect view
            // stops playback and has its playing flag cleared.
            view.showing = false;
            view.primaryPlayer.stop();
            view.secondaryPlayer.stop();
            AnimEffectView effectView = view.effectView;
            effectView.stopPlayback();
            effectView.setPlaying(false);
        }
    }

    @Override
    public final Object sendGift(String fromId, GiftInfo giftInfo, int count, int comboCount, String targetId, int sceneType, String source,
            String extra, Context context, int requestCode, String tag, Continuation<? super Boolean> continuation) {
        // This suspends through the given continuation, and its Boolean result comes entirely from
        // GiftPayer.
        return GiftPayer.INSTANCE.sendGift(fromId, giftInfo, count, comboCount, targetId, sceneType, source, extra, context, requestCode, tag, continuation);
    }

    @Override
    public final EventScene findScene(String giftInfo) {
        // Despite its name, the parameter is a String key, and it is passed straight to
        // sceneFromGiftKey.
        return GiftPayer.INSTANCE.sceneFromGiftKey(giftInfo);
    }

    @Override
    public final void checkAnim(FragmentActivity fragmentActivity, GiftInfo giftInfo, int count, ViewGroup container, boolean enabled) {
        if (fragmentActivity != null) {
            // Only the gift's id, coins, icon URL and animation file fields are passed, not the
            // GiftInfo object itself.
            SelriLioHelper.showGiftAnimation(fragmentActivity, giftInfo.getGiftId(), giftInfo.getCoins(), giftInfo.getIconUrl(), giftInfo.getAnimationFileUrl(),
                    giftInfo.getAnimationFileType(), count, container, enabled);
        }
    }

    @Override
    public final void showGiftTip(FragmentActivity fragmentActivity, String title, String content) {
        // Companion.show takes content before title, the reverse of this method's parameter order.
        RechargeDialogFragment.Companion.show(fragmentActivity, content, title);
    }
}
