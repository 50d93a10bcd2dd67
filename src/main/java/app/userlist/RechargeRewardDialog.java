/*
 * Handles the payment and recharge-reward hooks of PayRewardHandler. pay forwards to
 * PaymentLauncher.payAndAwait and reports only completion. showRechargeReward opens a
 * welvobex.RechargeRewardDialog fragment carrying the reward info as a parcelable argument.
 */
package app.userlist;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.diag.PaymentLauncher;
import app.live.api.PayRewardHandler;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.live.data.RechargeRewardInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RechargeRewardDialog implements PayRewardHandler {
    @Override
    public final Object pay(Context context, EventScene eventScene, PayExtraInfo payExtraInfo, Continuation continuation) {
        Object payAndAwait = PaymentLauncher.payAndAwait(context, eventScene, null, payExtraInfo, continuation);
        // If payAndAwait suspends, its marker is passed up so the caller suspends too; any other
        // return value is dropped and replaced by Unit.
        return payAndAwait == CoroutineSingletons.COROUTINE_SUSPENDED ? payAndAwait : Unit.INSTANCE;
    }

    @Override
    public final void showRechargeReward(FragmentManager fragmentManager, RechargeRewardInfo rechargeRewardInfo) {
        // A new fragment instance is made for every call.
        welvobex.RechargeRewardDialog dialogFragment = new welvobex.RechargeRewardDialog();
        Bundle bundle = new Bundle();
        char[] chars = new char[11];

        // Shifts each printable character to build the argument key.
        for (int index = 0; index < 11; index++) {
            int c = "vi{evhcmrjs".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }

        String key = new String(chars);
        // The reward info travels in the fragment's arguments bundle under the key built above.
        bundle.putParcelable(key, rechargeRewardInfo);
        dialogFragment.setArguments(bundle);
        // The fragment tag is built by the same shift loop as the key.
        char[] tagChars = new char[28];

        for (int index = 0; index < 28; index++) {
            int c = "ViglevkiVi{evhHmepskJvekqirx".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tagChars[index] = (char) c;
        }

        String tag = new String(tagChars);
        // Shows the dialog through the given FragmentManager under that tag.
        dialogFragment.show(fragmentManager, tag);
    }
}
