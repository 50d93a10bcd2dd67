// Stand-in for an IM SDK report filter type (the SDK is not served in a usable version): a rule that
// says whether a report event (ReportModelG), or the same event held as a map, is discarded.
package com.netease.nimlib.report.filter.rule.api;

import com.netease.nimlib.report.model.ReportModelG;

import java.util.Map;

public interface SessionEventFilter {
    /** True when the event is to be discarded. */
    boolean filter(ReportModelG event);

    /** True when the event, held as a map, is to be discarded. */
    boolean filter(Map<String, Object> event);
}
