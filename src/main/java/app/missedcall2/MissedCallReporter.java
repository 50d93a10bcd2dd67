/*
 * Turns a boolean outcome from the missed-call flow into one analytics event and hands it to
 * EventSender with the arguments false and 3. The event is filled from the current user's uid, the
 * session's call model and the session's log source.
 */
package app.missedcall2;

import analytics.AnalyticsTracker;
import app.call9.ResultCallback;
import app.strings.ReviewConfig;
import app.text.EventSender;
import eventparams.TrackerParams;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel;

public final class MissedCallReporter implements ResultCallback {
    public final MissedCallFragment session;

    public MissedCallReporter(MissedCallFragment session) {
        this.session = session;
    }

    @Override
    public final void onResult(boolean ok) {
        String cmd = ReviewConfig.decodeString("gepp");
        // The ok flag only chooses which of two fixed codes is sent; nothing else in the event
        // depends on it.
        String code = ReviewConfig.decodeString(ok ? "5" : "4");
        String uid = UserRepository.getUid();
        int defaultValue = MissedCallFragment.DEFAULT_VALUE;

        ShowMissedOutboundCallModel model = session.getCallModel();
        // A null model and a null anchor uid both fall back to the same decoded default, so the
        // anchor parameter is never null.
        String anchor = model != null ? model.getAnchorUid() : null;
        if (anchor == null) {
            anchor = ReviewConfig.decodeString("");
        }
        // The log source value is cast to String, so any other type stored there fails here with a
        // ClassCastException.
        String source = (String) session.logSource.getValue();

        AnalyticsTracker event = new AnalyticsTracker(ReviewConfig.decodeString("qmwwcgeppctstyt"));
        TrackerParams.putTwoMappings("x}ti", event, cmd, "mjcgeppcwyggiww", code);
        TrackerParams.putTwoMappings("geppcymh", event, uid, "ficgeppihcymh", anchor);
        event.putParam(ReviewConfig.decodeString("geppcqexglcmh"), source);
        EventSender.INSTANCE.send(event, false, 3);
    }
}
