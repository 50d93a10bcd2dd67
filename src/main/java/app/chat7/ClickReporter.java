/*
 * Lifecycle callback for a chat screen that, on each transition, sends one input event to the
 * screen's view model and one analytics event tagged with the session id. onForeground sends the
 * click-report input event and onBackground the click-block one, and each call builds its own
 * tracker.
 */
package app.chat7;

import analytics.AnalyticsTracker;
import app.core3.AppLifecycleCallback;
import app.chat.input.InputEventListener;
import app.chat.input.InputEvent;
import app.di.EventReporter;
import strings.StringTable;

public final class ClickReporter implements AppLifecycleCallback {
    public final ChatFragment2 this$0;
    /**
     * Fixed at construction and attached under the same parameter key to both analytics events.
     */
    public final String sessionId;

    public ClickReporter(ChatFragment2 chatFragment2, String str) {
        this.this$0 = chatFragment2;
        this.sessionId = str;
    }

    @Override
    public final void onForeground() {
        ((InputEventListener) this.this$0.getViewModel().inputLazy.getValue()).reportEvent(InputEvent.CLICK_REPORT);
        AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("mrfs|cvitsvxcvitsvxih"));
        tracker.putParam(StringTable.decodeString("jvsq"), this.sessionId);
        EventReporter.INSTANCE.report(tracker, false, 3);
    }

    @Override
    public final void onBackground() {
        ((InputEventListener) this.this$0.getViewModel().inputLazy.getValue()).reportEvent(InputEvent.CLICK_BLOCK);
        AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decodeString("mrfs|cvitsvxcfpsgoih"));
        tracker.putParam(StringTable.decodeString("jvsq"), this.sessionId);
        EventReporter.INSTANCE.report(tracker, false, 3);
    }
}
