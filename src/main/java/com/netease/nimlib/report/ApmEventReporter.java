/*
 * Builds one event record from a key and a numeric value, stamped with the current time from
 * TimeUtils and the current user id, and passes it to ApmEventFacade under the model's own event
 * key. A single lazily created instance serves all callers. Any Throwable raised while logging,
 * building, reporting or tracing is caught and logged, so no failure reaches the caller.
 */
package com.netease.nimlib.report;

import strings.StringDecoder;

import com.netease.nimlib.apm.ApmEventFacade;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.model.ReportEventModel;
import com.netease.nimlib.report.ntp.TimeUtils;

import java.util.Locale;

/**
 * 事件上报
 *
 */

public class ApmEventReporter {

    /**
     * The JVM initializes this holder only on the first call to getInstance, so the instance is
     * created lazily and exactly once, with class-initialization locking covering concurrent first
     * calls.
     */
    private static class InstanceHolder {
        private static final ApmEventReporter instance = new ApmEventReporter();

        public static ApmEventReporter getInstance() {
            return instance;
        }
    }

    public static ApmEventReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 上报事件
     */
    public void reportEvent(String key, long value) {
        try {
            LogFacade.debugLog(StringDecoder.decodeString("PskVitsvxIzirxQerekiv"), StringDecoder.decodeString("vigsvhIzirx PskVitsvxIzirxQship0pskYvp A ") + key + StringDecoder.decodeString("0pskWm~i A ") + value);

            ReportEventModel model = new ReportEventModel();
            model.setStartTime(TimeUtils.currentTime());
            model.setUserId(com.netease.nimlib.SdkContext.getUserId());
            model.setKey(key);
            model.setValue(value);
            // Every event reported through this method is marked as succeeded; there is no
            // parameter for a failure.
            model.setSucceed(true);

            ApmEventFacade.report(model.getEventKey(), model);

            // The trace runs only after report returns normally; if report throws, control goes
            // straight to the catch block.
            Logger.logTrace(String.format(Locale.ENGLISH, StringDecoder.decodeString("vigsvhIzirx PskVitsvxIzirxQship0qship A )w"), model.toMap()));
        } catch (Throwable t) {
            LogFacade.verboseLog(StringDecoder.decodeString("PskVitsvxIzirxQerekiv"), StringDecoder.decodeString("vigsvhIzirx PskVitsvxIzirxQship I|gitxmsr"), t);
        }
    }
}
