/*
 * Keeps in-progress action records keyed by a caller-chosen string, filling each one from start to
 * stop and handing it to ApmEventFacade when it is stopped. startActionIfAbsent creates and
 * registers the record, finishAction and updateActionDuration amend it while it is in the map, and
 * stopAction removes and reports it. Calls for a key only take effect between its start and the
 * matching stop. The map is shared by every caller of the singleton.
 */
package com.netease.nimlib.report;

import strings.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.ActionCode;
import com.netease.nimlib.report.model.ActionModel;
import com.netease.nimlib.report.ntp.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class ActionTracker {

    public static ActionTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private final static ActionTracker instance = new ActionTracker();

        public static ActionTracker getInstance() {
            return instance;
        }
    }

    /**
     * Holds at most one record per key; an entry lives from its first start until stopAction
     * removes it.
     */
    private final Map<String, ActionModel> actions = new HashMap<>();

    public void startActionIfAbsent(String action, int id) {
        try {
            final ActionModel model = ActionModel.create();
            final boolean ntp = TimeUtils.useNtpTime();
            model.setNtpTime(ntp);
            model.setStartTime(TimeUtils.currentTime(ntp));
            model.setUserId(SdkContext.getAccount());
            model.setAction(String.valueOf(ActionCode.TRACKED.getValue()));
            model.setType(id);

            StringBuilder builder = new StringBuilder();
            // Builds the log prefix by mapping each character in 33..127 to (c - 37) mod 94 + 33;
            // Java's % keeps the sign, so a code of 33 gives -4, the fix-up adds 94 and the result
            // is 123.
            char[] chars = new char[43];
            for (int index = 0; index < 43; index++) {
                int value = "wxevxXvegoYtpsehIzirx viwsyvgiIzirxQship A ".charAt(index);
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
            // An existing entry wins: a repeated start for the same key logs the new model but
            // discards it, so the original start time is kept.
            if (!actions.containsKey(action)) {
                actions.put(action, model);
            }
        } catch (Throwable t) {
            // Any failure is only logged, so the caller never sees an exception and the key may
            // stay unregistered.
            LogFacade.errorLog(
                    StringDecoder.decodeString("ViwsyvgiYtpsehIzirxQerekiv"),
                    StringDecoder.decodeString("wxevxXvegoYtpsehIzirx I|gitxmsr"), t);
        }
    }

    public void finishAction(String queue, int select, long blue, long body) {
        final ActionModel model = actions.get(queue);
        // Only a record whose finished size is still zero or less is changed; keys with no open
        // record are ignored.
        if (model != null && model.getFinishedSize() <= 0) {
            model.setType(select);
            model.setTransferredSize(blue);
            // A negative total leaves the earlier size untouched.
            if (body >= 0) {
                model.setSize(body);
            }
            // Resets cost time to 0 so updateActionDuration computes its next difference from a
            // clean base.
            model.setCostTime(0L);
        }
    }

    public void updateActionDuration(String option, long duration) {
        final ActionModel model = actions.get(option);
        if (model != null) {
            // Stores the difference from the previous stored value: after finishAction sets 0, a
            // duration of 500 stores 500, and a following call with 800 stores 300.
            model.setCostTime(duration - model.getCostTime());
        }
    }

    public void stopAction(String action, int state, String message) {
        try {
            Logger.info(StringDecoder.decodeString("wxstXvegoYtpsehIzirx wxexi A ") + state);
            // Removing before reporting means a second stop for the same key finds nothing and
            // reports nothing.
            final ActionModel model = actions.remove(action);
            if (model != null) {
                Logger.info(StringDecoder.decodeString("wxstXvegoYtpsehIzirx qship mw rsx iqtx}"));
                model.setState(state);
                model.setInfo(message);
                // Stop time uses the clock chosen at start, NTP or local, so start and stop are
                // comparable.
                model.setStopTime(TimeUtils.currentTime(model.isNtpTime()));
                ApmEventFacade.report(StringDecoder.decodeString("rmqcwhocviwsyvgiw"), model);
            }
        } catch (Throwable t) {
            LogFacade.errorLog(
                    StringDecoder.decodeString("ViwsyvgiYtpsehIzirxQerekiv"),
                    StringDecoder.decodeString("wxstXvegoYtpsehIzirx I|gitxmsr"), t);
        }
    }

}
