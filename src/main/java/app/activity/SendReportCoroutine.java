/*
 * Coroutine body that logs a result's code, title and summary and then forwards them to the
 * session's listener. It never suspends: invokeSuspend runs straight through once, and invoke
 * builds a fresh copy through create before running it.
 */
package app.activity;

import logging.Logger;
import app.camera.layout.SdkInitializer;
import app.strings.ReviewConfig;

import unnamed.IntAppender;
import unnamed.StringAppender;

public final class SendReportCoroutine extends quN.g2 implements qFu.pw_2 {
    public final int code;
    public final String title;
    public final String summary;
    public final Session request;

    public SendReportCoroutine(int code, Session request, String title, String summary, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.code = code;
        this.title = title;
        this.summary = summary;
        this.request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // Copies all four fields into a new instance bound to the given completion; the scope
        // argument is not used.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SendReportCoroutine(this.code, this.request, this.title, this.summary, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendReportCoroutine) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(result);

        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("Rix{svoTmrk");
        StringBuilder result2 = new StringBuilder();
        result2.append(ReviewConfig.decodeString("srViwypx wxexyw>"));
        // The message is assembled with helper calls and written by SdkInitializer.appendAndLog
        // under the decoded tag.
        IntAppender.appendInt(result2, this.code, "0 gsrxirx>");
        StringAppender.appendString(result2, this.title, "0 ezk>");
        SdkInitializer.appendAndLog(result2, this.summary, tag);

        SessionListener listener = this.request.listener;
        // Without a listener the report is only logged, and the method returns null instead of
        // Unit.
        if (listener != null) {
            listener.onResult(this.code, this.title, this.summary);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
