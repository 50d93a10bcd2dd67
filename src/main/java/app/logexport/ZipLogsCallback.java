/*
 * Completes the suspended zipLogs call from the SDK request callback. A non-null path in onSuccess
 * resumes the continuation with that path. An exception, a failure code or a null path is logged,
 * sent as an analytics event, and then resumed with null. Only one of the three methods may fire
 * per request, because a SafeContinuation throws on a second resume.
 */
package app.logexport;

import com.netease.nimlib.sdk.RequestCallback;

import analytics.AnalyticsTracker;
import logging.Logger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.di.FlagHelpers;
import app.game.ListAppender;
import app.strings.ReviewConfig;

public final class ZipLogsCallback implements RequestCallback {
    public final Continuation<String> continuation;

    /**
     * Keeps the SafeContinuation created in LogArchiver.zipLogs. Resuming it is what ends that
     * suspension.
     */
    public ZipLogsCallback(SafeContinuation resultContinuation) { this.continuation = resultContinuation; }

    @Override
    public final void onException(Throwable throwable) {
        Logger log = Logger.INSTANCE;
        String msg = ReviewConfig.decodeString("PskLerhpiv");
        Logger.error(msg, ReviewConfig.decodeString("~mt rmq psk i|gitxmsr> ") + throwable);

        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("ytpsehcpskcviwypx"));
        // The key for the outer putParam is whatever the nested ListAppender.putParam calls
        // return, and those calls also receive the tracker. The value is the decoded prefix
        // followed by the throwable's message, or the text null when there is no throwable.
        tracker.putParam(ListAppender.putParam("~mtRmqPsk", tracker,
                        ListAppender.putParam("4", tracker, ReviewConfig.decodeString("viwypx"), "x}ti"), "qwk"),
                new StringBuilder().append(ReviewConfig.decodeString("~mt rmq psk i|gitxmsr > "))
                        .append(throwable != null ? throwable.getMessage() : null).toString());
        FlagHelpers.DefaultFlags.nullOnError(tracker, false, 3);

        // A plain null passed to resumeWith is read as a successful null value, so getOrThrow and
        // the resumed state machines see a null path and not an exception.
        continuation.resumeWith(null);
    }

    @Override
    public final void onFailed(int code) {
        Logger log = Logger.INSTANCE;
        String msg = ReviewConfig.decodeString("PskLerhpiv");
        // The failure code is appended to the decoded message, both in the log line and in the
        // analytics parameter.
        Logger.error(msg, ReviewConfig.decodeString("~mt rmq psk jempih> ") + code);

        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("ytpsehcpskcviwypx"));
        tracker.putParam(ListAppender.putParam("~mtRmqPsk", tracker,
                        ListAppender.putParam("4", tracker, ReviewConfig.decodeString("viwypx"), "x}ti"), "qwk"),
                ReviewConfig.decodeString("~mt rmq psk jempih> ") + code);
        FlagHelpers.DefaultFlags.nullOnError(tracker, false, 3);

        continuation.resumeWith(null);
    }

    @Override
    public final void onSuccess(final Object obj) {
        String path = (String) obj;
        Continuation<String> continuation = this.continuation;
        // Only a non-null path counts as success. A null path is logged and reported below in the
        // same way as a failure.
        if (path != null) {
            continuation.resumeWith(path);
            return;
        }

        Logger log = Logger.INSTANCE;
        String msg = ReviewConfig.decodeString("PskLerhpiv");
        String stringfields = ReviewConfig.decodeString("~mt rmq psk texl rypp");
        Logger.error(msg, stringfields);

        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("ytpsehcpskcviwypx"));
        tracker.putParam(ListAppender.putParam("~mtRmqPsk", tracker,
                        ListAppender.putParam("4", tracker, ReviewConfig.decodeString("viwypx"), "x}ti"), "qwk"),
                ReviewConfig.decodeString("~mt rmq psk texl rypp"));
        FlagHelpers.DefaultFlags.nullOnError(tracker, false, 3);

        // The continuation resumes with null here too, so the callers see no archive.
        continuation.resumeWith(null);
    }
}
