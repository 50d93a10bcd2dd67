// Stand-in for the IM SDK's report filter type (the SDK is not served in a usable version): a
// rule that says whether a report record, or the same event held as a map, is discarded.
package com.netease.nimlib.report.pipeline.filter.base;

import com.netease.nimlib.report.model.ReportRecord2;

import java.util.Map;

public interface ListEventFilter {
    /** True when the record is to be discarded. */
    boolean filter(ReportRecord2 record);

    /** True when the event, held as a map, is to be discarded. */
    boolean filter(Map<String, Object> event);
}
