// Stand-in for an IM SDK report event type (the SDK is not served in a usable version): a timed action (ActionTracker and TimedActionTracker report its size, progress and cost).
// Only its type is used on the start path (EventFilter picks the filter list by it); the event key,
// the extension type and the fields come with the SDK code that builds these events.
package com.netease.nimlib.report.model;

import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.BaseEventModel;

public abstract class ActionModel extends BaseEventModel<BaseEventExtension> {
}
