/*
 * Handles a tap on a CallAnimLayout button. It disables the button, calls onDismiss only while
 * animationEnabled is set, reports that flag, posts an EventBus event and records an analytics
 * event with the time since startTimeMillis. It then schedules ResetClickableRunnable to make the
 * button clickable again.
 */
package app.notification;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import kotlin.jvm.functions.Function0;
import app.game.ListAppender;
import kotlin.Unit;
import app.live.features.TaggedValue;
import app.strings.Decoder;
import app.text.MessageBuilder2;
import eventbus.EventBus;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.internal.widget.CallAnimLayout;

public final class CallButtonClickListener implements View.OnClickListener {
    public final View view;
    public final CallAnimLayout layout;

    public CallButtonClickListener(ImageView view, CallAnimLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void onClick(View it) {
        View view = this.view;
        view.setClickable(false);
        CallAnimLayout layout = this.layout;
        // CallAnimCallbackListener sets animationEnabled when its animation ends, so an earlier
        // tap skips onDismiss but still reports and tracks.
        if (layout.animationEnabled) {
            Function0<Unit> onDismiss = layout.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        }

        String tag = Decoder.decodeString("GeppErmqPe}syx");
        MessageBuilder2.report(new StringBuilder().append(Decoder.decodeString("hu1lerkytMz lewWls{GergipFxrA")), layout.animationEnabled, tag);
        EventBus.post(new TaggedValue(4124, null));
        AnalyticsTracker tracker = new AnalyticsTracker(Decoder.decodeString("egxmsrcgepp"));
        String key = ListAppender.putParam("lerkcyt", tracker, Decoder.decodeString("wyfcegxmsr"), "xmqi");
        // The elapsed time is the click time minus the startTimeMillis stamped by
        // CallAnimEndListener, in milliseconds, sent as a string; a stamp of 10000 and a click at
        // 12500 give "2500".
        tracker.putParam(key, String.valueOf(System.currentTimeMillis() - layout.startTimeMillis));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        // Re-enable the button after a short delay to block double taps.
        view.postDelayed(new ResetClickableRunnable(view), 600L);
    }
}
