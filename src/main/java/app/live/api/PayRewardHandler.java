package app.live.api;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.live.data.RechargeRewardInfo;

import kotlin.coroutines.Continuation;

/**
 * pay takes an untyped Continuation, so this interface does not fix the payment's result type.
 */
public interface PayRewardHandler {
    Object pay(Context context, EventScene eventScene, PayExtraInfo payExtraInfo, Continuation continuation);

    void showRechargeReward(FragmentManager fragmentManager, RechargeRewardInfo rechargeRewardInfo);
}
