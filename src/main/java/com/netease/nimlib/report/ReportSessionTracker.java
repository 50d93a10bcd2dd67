/*
 * Times sessions as ReportEvent2 entries kept in a map under a caller id. begin creates the entry,
 * markStart and markEnd stamp wall-clock marks on it, addExtension and addStateExtension append
 * detail items timed from those marks, and end removes the entry, sets its state and stop time,
 * and reports it through ApmEventFacade. Calls for an id must come after begin and before end; a
 * call on an unknown id does nothing. There is one shared instance, so all callers share one map.
 */
package com.netease.nimlib.report;

import app.strings.ReviewConfig;

import androidx.appcompat.view.menu.al_2;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.extension.ReportExtension3;
import com.netease.nimlib.report.model.ReportEvent2;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.util.CollectionUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ReportSessionTracker {

    /**
     * Open sessions by caller id. begin replaces any entry already under the id, and end removes
     * it.
     */
    private final Map<String, ReportEvent2> sessions = new HashMap<>();

    static public ReportSessionTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final ReportSessionTracker INSTANCE = new ReportSessionTracker();

        public static ReportSessionTracker getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Does nothing when begin has not run for the id or end has already removed it. The mark uses
     * System.currentTimeMillis, not the NTP-aware clock used for the start time.
     */
    public void markStart(String id) {
        ReportEvent2 event = sessions.get(id);
        if (event != null) {
            event.setMarkStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Same rules as markStart; the value becomes the start time of extensions added later by
     * addStateExtension.
     */
    public void markEnd(String id) {
        ReportEvent2 event = sessions.get(id);
        if (event != null) {
            event.setMarkEndTime(System.currentTimeMillis());
        }
    }

    public void begin(String id) {
        try {
            ReportEvent2 event = new ReportEvent2();
            // The start time follows the NTP setting read now, and the flag is stored with it.
            boolean ntpFlag = TimeUtils.useNtpTime();
            event.setNtpTime(ntpFlag);
            event.setStartTime(TimeUtils.currentTime(ntpFlag));

            event.setUserId(SdkContext.getAccount());
            event.setAction(ReviewConfig.decodeString("ytpseh"));
            Logger.log(ReviewConfig.decodeString("wxevxXvegoRswYtpsehIzirx rswYtpsehIzirxQship A ") + event.toMap());
            // put overwrites an unfinished session under the same id, so that session's data is
            // lost without a report.
            sessions.put(id, event);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RswYtpsehIzirxQerekiv"),
                    ReviewConfig.decodeString("wxevxXvegoRswYtpsehIzirx I|gitxmsr"), t);
        }
    }

    public void end(String id, int state) {
        try {
            Logger.log(ReviewConfig.decodeString("wxstXvegoRswYtpsehIzirx wxexi A ") + state);
            // Removing first means a second end for the same id finds nothing and reports nothing.
            ReportEvent2 event = sessions.remove(id);
            if (event == null) {
                return;
            }

            Logger.log(ReviewConfig.decodeString("wxstXvegoRswYtpsehIzirx qship mw rsx iqtx}"));
            event.setState(state);
            // The stop time comes from the trace manager's clock rather than from TimeUtils.
            event.setStopTime(TraceManager.getInstance().getClock().currentTime());
            ApmEventFacade.report(ReviewConfig.decodeString("rsw"), event);
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RswYtpsehIzirxQerekiv"),
                    ReviewConfig.decodeString("wxstXvegoRswYtpsehIzirx I|gitxmsr"), t);
        }
    }

    /**
     * Records one remote address attempt: the IP as description and the port as code, always
     * marked unsuccessful, and timed from the session's mark-start value to now, so markStart
     * should run first.
     */
    public void addExtension(String id, String remoteIp, int remotePort) {
        try {
            ReportEvent2 event = sessions.get(id);
            if (event == null) {
                return;
            }

            List<ReportExtension3> extensions = event.getExtension();
            if (extensions == null) {
                extensions = new LinkedList<>();
                event.setExtension(extensions);
            }

            ReportExtension3 extension = new ReportExtension3();
            extension.setDescription(remoteIp);
            extension.setCode(remotePort);
            extension.setSucceed(false);
            extension.setType(ReviewConfig.decodeString("LXXT"));
            extension.setStartTime(event.getMarkStartTime());
            extension.setStopTime(System.currentTimeMillis());

            // A repeat of the last item is only logged, not stored.
            boolean added = addIfChanged(extensions, extension);
            if (!added) {
                Logger.log(ReviewConfig.decodeString("ythexiRswYtpsehIvvsv ivvsv mw weqi"));
            }
            Logger.log(ReviewConfig.decodeString("ythexiRswYtpsehIvvsv ivvsv A ") + extension.toMap());

        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RswYtpsehIzirxQerekiv"),
                    ReviewConfig.decodeString("ythexiRswYtpsehIvvsv I|gitxmsr"), t);
        }
    }

    /**
     * Works like addExtension, but the state goes into the code and the start time is the mark-end
     * value, so markEnd should run first.
     */
    public void addStateExtension(String id, int state) {
        try {
            ReportEvent2 event = sessions.get(id);
            if (event == null) {
                return;
            }

            List<ReportExtension3> extensions = event.getExtension();
            if (extensions == null) {
                extensions = new LinkedList<>();
                event.setExtension(extensions);
            }

            ReportExtension3 extension = new ReportExtension3();
            extension.setDescription(ReviewConfig.decodeString(":c5<"));
            extension.setCode(state);
            extension.setSucceed(false);
            extension.setType(ReviewConfig.decodeString("tvsxsgsp"));
            extension.setStartTime(event.getMarkEndTime());
            extension.setStopTime(System.currentTimeMillis());

            boolean added = addIfChanged(extensions, extension);
            if (!added) {
                Logger.log(ReviewConfig.decodeString("ythexiJmpiUymgoXverwjivViwtsrwiIvvsv ivvsv mw weqi"));
            }
            Logger.log(ReviewConfig.decodeString("ythexiJmpiUymgoXverwjivViwtsrwiIvvsv ivvsv A ") + extension.toMap());
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RswYtpsehIzirxQerekiv"),
                    ReviewConfig.decodeString("ythexiJmpiUymgoXverwjivViwtsrwiIvvsv I|gitxmsr"), t);
        }
    }

    // Appends the extension unless it equals the last one in the list.
    private boolean addIfChanged(List<ReportExtension3> extensions, ReportExtension3 incoming) {
        // Callers create the list when it is absent, so it is non-null here, and an empty list
        // simply takes the item.
        if (CollectionUtils.isEmpty(extensions)) {
            extensions.add(incoming);
        } else {
            ReportExtension3 last = (ReportExtension3) al_2.fg(extensions, 1);
            // equals decides the duplicate check, and only the immediately preceding item is
            // compared; an equal item further back does not stop the add.
            if (last.equals(incoming)) {
                return false;
            } else {
                extensions.add(incoming);
            }
        }

        return true;
    }
}
