// Stand-in for an IM SDK report event type (the SDK is not served in a usable version): an SDK event (EventReporter reports its begin and end times and its source).
// Only its type is used on the start path (EventFilter picks the filter list by it); the event key,
// the extension type and the fields come with the SDK code that builds these events.
package com.netease.nimlib.report.model;

import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.BaseEventModel;

public abstract class EventModel extends BaseEventModel<BaseEventExtension> {
}
