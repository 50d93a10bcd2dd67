/*
 * Receives the result of a message lookup by uuid. When the first message has a remote extension,
 * it logs an analytics event with that message's session id, the mode, and the extension's tag and
 * sender values. Failures and exceptions are ignored.
 */
package app.contact;

import app.strings.ReviewConfig;
import app.core2.LogSettings;
import app.di.FlagHelpers;
import analytics.AnalyticsTracker;
import unnamed.MediaExtractorFactory;
import keys.KeyProvider;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collection;
import java.util.List;

public final class MessageReportCallback implements RequestCallback {
    public final int mode;

    public MessageReportCallback(int mode) {
        this.mode = mode;
    }


    @Override
    public final void onSuccess(Object param) {
        List list = (List) param;
        // A null or empty result list logs nothing. Only the first message is read.
        if (list != null && !((Collection) list).isEmpty()) {
            if (((IMMessage) list.get(0)).getRemoteExtension() != null) {
                String sessionId = ((IMMessage) list.get(0)).getSessionId();
                Object tagValue = ((IMMessage) list.get(0)).getRemoteExtension().get(KeyProvider.KeyTag.getKey());
                // An extension value that is not a String becomes null instead of causing a cast
                // failure.
                String tag = tagValue instanceof String ? (String) tagValue : null;
                Object fromValue = ((IMMessage) list.get(0)).getRemoteExtension().get(KeyProvider.KeyMsgFrom.getKey());
                String msgFrom;
                if (fromValue instanceof String) {
                    msgFrom = (String) fromValue;
                } else {
                    msgFrom = null;
                }

                // The event name and the parameter keys come from ReviewConfig.decodeString and
                // MediaExtractorFactory.appendMessage, not from literal text.
                AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("gsrxegxcpmwxcgpmgo"));
                tracker.putParam(MediaExtractorFactory.appendMessage("xevkixcymh", tracker, sessionId, "i|x4"), String.valueOf(this.mode));
                tracker.putParam(ReviewConfig.decodeString("xek"), tag);
                tracker.putParam(ReviewConfig.decodeString("qwkcjvsq"), msgFrom);
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
                // Only mode 1 also passes the sender to LogSettings.setTags.
                if (this.mode == 1) {
                    LogSettings.setTags(null, msgFrom, 1);
                }
            }
        }

    }


    @Override
    public final void onFailed(int code) {
    }


    @Override
    public final void onException(Throwable exception) {
    }
}
