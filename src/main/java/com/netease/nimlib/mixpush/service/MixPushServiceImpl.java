/*
 * Implements the public MixPushService on top of ServiceProvider. Query methods read stored state
 * through PreferenceUtils. Calls that change state pass the caller's transaction either to
 * MixPushManager2 or, wrapped in a PushConfigRequest, to TraceManager. Each of these calls returns
 * null, and its outcome is reported through the transaction, which is finished here with a result
 * code or by the path it is handed to. The FCM helpers look for fixed extra keys in an Intent.
 */
package com.netease.nimlib.mixpush.service;

import app.game2.BundleUtil;
import strings.StringDecoder;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.NoDisturbConfigImpl;
import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.request.transfer.PushConfigRequest;
import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.event.ServiceProvider;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.mixpush.MixPushManager2;
import com.netease.nimlib.util.NetworkHelper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig;

public class MixPushServiceImpl extends ServiceProvider implements MixPushService {

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        // The transaction is handed over, so MixPushManager2 is responsible for finishing it.
        MixPushManager2.setPushEnabled(enable, getTransaction());
        return null;
    }

    @Override
    public NoDisturbConfig getPushNoDisturbConfig() {
        return PreferenceUtils.getNoDisturbConfig();
    }

    @Override
    public boolean isEnable() {
        return PreferenceUtils.isPushEnabled();
    }

    @Override
    public boolean isFCMIntent(Intent intent) {
        // Both extras must be present. A null intent returns false.
        return intent != null && intent.hasExtra(StringDecoder.decodeString("rmq")) && intent.hasExtra(StringDecoder.decodeString("te}pseh"));
    }

    @Override
    public boolean isPushNoDisturbConfigExist() {
        NoDisturbConfigImpl noDisturbConfig = PreferenceUtils.getNoDisturbConfig();
        // A null stored config counts as not existing.
        return noDisturbConfig != null && noDisturbConfig.exists();
    }

    @Override
    public boolean isPushShowNoDetail() {
        NoDisturbConfigImpl config = PreferenceUtils.getNoDisturbConfig();
        // Unlike isPushNoDisturbConfigExist, this method does not check the stored config for null
        // before using it.
        return config.isShowNoDetail();
    }

    @Override
    public String parseFCMPayload(Intent intent) {
        // Returns null when the intent is null or carries no extras.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // decode the shifted printable characters of the extra key
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int ch = "te}pseh".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            // The transformed key is passed to BundleUtil as a char array, together with the
            // extras bundle.
            return BundleUtil.getBundleString(chars, bundle);
        }
        return null;
    }

    @Override
    public InvocationFuture<Void> registerPush(boolean force) {
        int brandPushType = MixPushManager2.getBrandPushType(force);
        // A brand push type of 0 finishes the transaction at once with code 2, and no push request
        // is made.
        if (brandPushType == 0) {
            getTransaction().setResult(2).finish();
        } else {
            // The type chosen above is passed on with the transaction, and MixPushManager2 reports
            // the result.
            MixPushManager2.requestPushWithType(true, getTransaction(), brandPushType);
        }
        return null;
    }

    @Override
    public InvocationFuture<Void> setPushNoDisturbConfig(boolean open, String startTime, String endTime) {

        // The method stops early only when the user is both not logged in and without network.
        // Being logged in while offline, or online while not logged in, still sends the request.
        // The early exit finishes with code 1.
        if (CoreSwitch.getStatus() != StatusCode.LOGINED && !NetworkHelper.isNetworkConnected(SdkContext.getContext())) {
            // decode the shifted printable characters of the log text
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int ch = "wix rsHmwxyvfGsrjmk jempih0 viewsr> WHO sjjpmri".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            LogFacade.debugLog(new String(chars));
            getTransaction().setResult(1).finish();
            return null;
        }

        // The config read from preferences receives the new values and is wrapped in a
        // PushConfigRequest. The server path attached to the request decides the transaction's
        // result.
        NoDisturbConfigImpl result = PreferenceUtils.getNoDisturbConfig();
        result.setOpen(open);
        result.setStartTime(startTime);
        result.setStopTime(endTime);
        BaseRequest request = new PushConfigRequest(result);
        request.setTransaction(getTransaction());
        TraceManager.getInstance().send(request);

        return null;
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean notify) {
        // Unlike setPushNoDisturbConfig, there is no login or network check here. Only the
        // show-no-detail flag changes, and the other fields are sent as they were read.
        NoDisturbConfigImpl request = PreferenceUtils.getNoDisturbConfig();
        request.setShowNoDetail(notify);
        BaseRequest baseRequest = new PushConfigRequest(request);
        baseRequest.setTransaction(getTransaction());
        TraceManager.getInstance().send(baseRequest);
        return null;
    }

}
