package app.live.api;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.live.data.RechargeRewardInfo;

import coroutine.Continuation2;

/**
 * pay takes an untyped Continuation2, so this interface does not fix the payment's result type.
 */
public interface PayRewardHandler {
    Object pay(Context context, EventScene eventScene, PayExtraInfo payExtraInfo, Continuation2 continuation);

    void showRechargeReward(FragmentManager fragmentManager, RechargeRewardInfo rechargeRewardInfo);
}
