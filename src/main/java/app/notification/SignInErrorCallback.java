/*
 * Reports a Lottie load failure: the result is treated as a Throwable, and a non-null one is
 * logged and sent as an analytics event carrying its message.
 */
package app.notification;

import logging.Logger;
import app.di.FlagHelpers;
import app.strings.Decoder;

import com.airbnb.lottie.LottieListener;

import analytics.AnalyticsTracker;

public final class SignInErrorCallback implements LottieListener {
    @Override
    public final void onResult(Object result) {
        // A result that is not a Throwable makes this cast throw ClassCastException.
        Throwable error = (Throwable) result;
        if (error != null) {
            Logger.error(Decoder.decodeString("WmkrMrIrxivZmi{"), Decoder.decodeString("pseh psxxmi jempyvi i|g ") + error.getMessage());
            AnalyticsTracker tracker = new AnalyticsTracker(Decoder.decodeString("WmkrMrIrxivZmi{cpsxxmicjempyvi"));
            String key = Decoder.decodeString("i|gitxmsr");
            String message = error.getMessage();
            // A null message is replaced by a decoded fallback value.
            tracker.putParam(key, message == null ? Decoder.decodeString("") : message);
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        }
    }
}
