/*
 * Times named actions. startAction creates a record keyed by the given string, setActionTime and
 * updateActionTimes amend it while it is open, and stopAction removes it and reports it through
 * ApmEventFacade. A repeated start for the same key replaces the earlier record, so only the
 * latest start is timed.
 */
package com.netease.nimlib.report;

import strings.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.ActionCode;
import com.netease.nimlib.report.model.ActionModel;
import com.netease.nimlib.report.ntp.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class TimedActionTracker {

    public static TimedActionTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private final static TimedActionTracker instance = new TimedActionTracker();

        public static TimedActionTracker getInstance() {
            return instance;
        }
    }

    /**
     * One open record per key; entries stay until stopAction removes them.
     */
    private final Map<String, ActionModel> actions = new HashMap<>();

    public void startAction(String action, int select) {
        try {
            final ActionModel model = ActionModel.create();
            final boolean ntp = TimeUtils.useNtpTime();
            model.setNtpTime(ntp);
            model.setStartTime(TimeUtils.currentTime(ntp));
            model.setUserId(SdkContext.getAccount());
            model.setAction(String.valueOf(ActionCode.TIMED.getValue()));
            model.setType(select);
            // The key itself is stored as the info text, so the reported record carries it.
            model.setInfo(action);

            StringBuilder builder = new StringBuilder();
            char[] chars = new char[45];
            // Each character in 33..127 maps to (c - 37) mod 94 + 33, with 94 added when the
            // remainder is negative, to build the log prefix.
            for (int index = 0; index < 45; index++) {
                int value = "wxevxXvegoHs{rpsehIzirx viwsyvgiIzirxQship A ".charAt(index);
                if (value <= 127 && value >= 33) {
                    value -= 37;
                    int shifted = value % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    value = shifted + 33;
                }
                chars[index] = (char) value;
            }
            Logger.info(builder.append(new String(chars)).
                    append(model.toMap()).toString());
            // Overwrites any open record for this key, which is then dropped unreported.
            actions.put(action, model);
        } catch (Throwable t) {
            LogFacade.errorLog(
                    StringDecoder.decodeString("ViwsyvgiHs{rpsehIzirxQerekiv"),
                    StringDecoder.decodeString("wxevxXvegoHs{rpsehIzirx I|gitxmsr"), t);
        }
    }

    public void stopAction(String action, int state) {
        try {
            Logger.info(StringDecoder.decodeString(
                    "wxstXvegoRswHs{rpsehIzirx wxexi A ") + state);
            // Removing before reporting means a repeated stop reports nothing.
            final BaseEventModel model = actions.remove(action);
            if (model != null) {
                Logger.info(StringDecoder.decodeString("wxstXvegoRswHs{rpsehIzirx qship mw rsx iqtx}"));
                model.setState(state);
                // Stop time uses the clock chosen at start, so start and stop are comparable.
                model.setStopTime(TimeUtils.currentTime(model.isNtpTime()));
                ApmEventFacade.report(StringDecoder.decodeString("rmqcwhocviwsyvgiw"), model);
            }
        } catch (Throwable t) {
            LogFacade.errorLog(
                    StringDecoder.decodeString("ViwsyvgiHs{rpsehIzirxQerekiv"),
                    StringDecoder.decodeString("wxstXvegoRswHs{rpsehIzirx I|gitxmsr"), t);
        }
    }

    public void setActionTime(String action, long key) {
        final ActionModel model = actions.get(action);
        if (model != null) {
            // Stores the value as the record's size; keys with no open record are ignored.
            model.setSize(key);
        }
    }

    public void updateActionTimes(String action, long codes, long startTids) {
        final ActionModel model = actions.get(action);
        if (model != null) {
            // Cost time becomes the difference from its stored value: from 0, codes of 300 stores
            // 300, and a second call with 1000 stores 700. startTids becomes the transferred size.
            model.setCostTime(codes - model.getCostTime());
            model.setTransferredSize(startTids);
        }
    }

}
