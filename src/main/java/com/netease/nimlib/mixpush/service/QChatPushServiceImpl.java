/*
 * Implements QChatPushService. Reads come from the QChat push config that PreferenceUtils stores.
 * Every setter first looks up the IQChatInteract plugin through InteractRegistry, then sends a
 * QChatPushConfigParam containing only the changed setting through updatePushConfig. If the plugin
 * is absent, a debug log is written and the transaction finishes with code 2. A null argument to
 * setPushConfig or setPushMsgType finishes it with code 414 instead. enable goes to
 * PushController. Every method that takes a transaction returns null and reports its outcome
 * through the transaction.
 */
package com.netease.nimlib.mixpush.service;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.NoDisturbConfigImpl;
import com.netease.nimlib.biz.PreferenceUtils;
import com.netease.nimlib.event.ServiceProvider;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.mixpush.PushController;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.qchat.model.QChatPushConfigImpl;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.mixpush.QChatPushService;
import com.netease.nimlib.sdk.qchat.enums.QChatPushMsgType;
import com.netease.nimlib.sdk.qchat.model.QChatPushConfig;
import com.netease.nimlib.sdk.qchat.param.QChatPushConfigParam;
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig;

public class QChatPushServiceImpl extends ServiceProvider implements QChatPushService {
    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        // The registration is queued in PushController together with the transaction, which
        // carries the outcome later.
        PushController.enqueueRegistration(enable, getTransaction());
        return null;
    }

    @Override
    public QChatPushConfig getPushConfig() {
        return PreferenceUtils.getQChatPushConfig();
    }

    @Override
    public QChatPushMsgType getPushMsgType() {
        // The stored config is not checked for null before its message type is read.
        return PreferenceUtils.getQChatPushConfig().getPushMsgType();
    }

    @Override
    public NoDisturbConfig getPushNoDisturbConfig() {
        // A new NoDisturbConfigImpl is filled from the QChat config's open flag, its start and
        // stop time strings, and its exists flag. The returned value is therefore a separate
        // object from the stored config.
        QChatPushConfigImpl pushInfo = PreferenceUtils.getQChatPushConfig();
        NoDisturbConfigImpl noDisturbConfig = new NoDisturbConfigImpl();
        noDisturbConfig.setOpen(pushInfo.isNoDisturbOpen());
        noDisturbConfig.setStartTime(pushInfo.getStartTimeString());
        noDisturbConfig.setStopTime(pushInfo.getStopTimeString());
        noDisturbConfig.setExists(pushInfo.exists());
        return noDisturbConfig;
    }

    @Override
    public boolean isEnable() {
        return PreferenceUtils.isQChatPushEnabled();
    }

    @Override
    public boolean isPushConfigExist() {
        QChatPushConfigImpl pushInfo = PreferenceUtils.getQChatPushConfig();
        // A null stored config counts as not existing.
        return pushInfo != null && pushInfo.exists();
    }

    @Override
    public boolean isPushShowNoDetail() {
        QChatPushConfig pushInfo = PreferenceUtils.getQChatPushConfig();
        // Unlike isPushConfigExist, there is no null check here.
        return pushInfo.isPushShowNoDetail();
    }

    @Override
    public InvocationFuture<Void> setPushConfig(QChatPushConfigParam config) {
        // The plugin is looked up on each call, not kept, so a plugin registered later is found on
        // the next call.
        IQChatInteract iqChatInteract = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (iqChatInteract == null) {
            // decode the shifted printable characters of the log text
            char[] chars = new char[28];
            for (int i = 0; i < 28; i++) {
                int ch = "rs tpykmr uglex hitirhirgmiw".charAt(i);
                // Characters in the range 33 to 127 are transformed and all others are copied
                // unchanged. A negative value from DB.hW has 94 added before the result is offset
                // by 33.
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
            // Code 2 marks a missing plugin. Because this check comes first, a missing plugin is
            // reported even when config is also null.
            getTransaction().setResult(2).finish();
            return null;
        }
        if (config == null) {
            // A null parameter finishes the transaction with 414 and nothing is sent.
            getTransaction().setResult(414).finish();
            return null;
        }

        // The plugin receives the transaction and becomes responsible for finishing it.
        iqChatInteract.updatePushConfig(getTransaction(), config);
        return null;
    }

    @Override
    public InvocationFuture<Void> setPushMsgType(QChatPushMsgType value) {
        IQChatInteract iqChatInteract = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (iqChatInteract == null) {
            // decode the shifted printable characters of the log text
            char[] chars = new char[28];
            for (int i = 0; i < 28; i++) {
                int ch = "rs tpykmr uglex hitirhirgmiw".charAt(i);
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
            // The missing-plugin exit is the same as in setPushConfig: a debug log, then code 2.
            getTransaction().setResult(2).finish();
            return null;
        }

        if (value == null) {
            // A null message type is rejected with 414 before any parameter object is built.
            getTransaction().setResult(414).finish();
            return null;
        }

        // A parameter is built from the message type alone, so only that setting is sent.
        QChatPushConfigParam updateConfig = new QChatPushConfigParam(value);
        iqChatInteract.updatePushConfig(getTransaction(), updateConfig);
        return null;
    }

    @Override
    public InvocationFuture<Void> setPushNoDisturbConfig(boolean open, String startTime, String endTime) {
        IQChatInteract iqChatInteract = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (iqChatInteract == null) {
            // decode the shifted printable characters of the log text
            char[] chars = new char[28];
            for (int i = 0; i < 28; i++) {
                int ch = "rs tpykmr uglex hitirhirgmiw".charAt(i);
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
            // As in the other setters, a missing plugin finishes the transaction with code 2.
            getTransaction().setResult(2).finish();
            return null;
        }
        // startTime and endTime are passed on without any null or format check. The open flag is
        // boxed with Boolean.valueOf to match the parameter constructor.
        QChatPushConfigParam updateConfig = new QChatPushConfigParam(Boolean.valueOf(open), startTime, endTime);
        iqChatInteract.updatePushConfig(getTransaction(), updateConfig);
        return null;
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean notify) {
        IQChatInteract iqChatInteract = (IQChatInteract) InteractRegistry.getInstance().getInteract(IQChatInteract.class);
        if (iqChatInteract == null) {
            // decode the shifted printable characters of the log text
            char[] chars = new char[28];
            for (int i = 0; i < 28; i++) {
                int ch = "rs tpykmr uglex hitirhirgmiw".charAt(i);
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
            getTransaction().setResult(2).finish();
            return null;
        }
        // The single Boolean constructor carries only the show-no-detail flag. It is told apart
        // from the message-type constructor used in setPushMsgType by its argument type.
        QChatPushConfigParam updateConfig = new QChatPushConfigParam(Boolean.valueOf(notify));
        iqChatInteract.updatePushConfig(getTransaction(), updateConfig);
        return null;
    }

}
