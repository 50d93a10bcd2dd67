/*
 * Reports each app foreground or background callback twice: as an analytics event carrying value,
 * and as an EventBus TypedEvent carrying type, with code 12290 on foreground and 12291 on
 * background.
 */
package app.bonus2;

import analytics.AnalyticsTracker;
import app.call.model.TypedEvent;
import app.core3.AppLifecycleCallback;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import eventbus.EventBus;

public final class ShareOutcomeReporter implements AppLifecycleCallback {
    public final String type;
    public final String value;

    /**
     * The first argument becomes value and the second becomes type, the reverse of the field
     * declaration order.
     */
    public ShareOutcomeReporter(String str, String str2) {
        this.value = str;
        this.type = str2;
    }

    @Override
    public final void onForeground() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("mrfs|cvitsvxcvitsvxih"));
        // Both callbacks put value under the same parameter key and differ only in the event name
        // and the TypedEvent code.
        analyticsTracker.putParam(ReviewConfig.decodeString("jvsq"), this.value);
        FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        EventBus.postEvent(new TypedEvent(12290, this.type));
    }

    @Override
    public final void onBackground() {
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("mrfs|cvitsvxcfpsgoih"));
        analyticsTracker.putParam(ReviewConfig.decodeString("jvsq"), this.value);
        FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        EventBus.postEvent(new TypedEvent(12291, this.type));
    }
}
