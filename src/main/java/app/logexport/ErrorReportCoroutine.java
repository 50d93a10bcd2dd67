/*
 * Runs the log upload as a coroutine state machine and reports failures. It asks the FileUploader
 * to prepare the file, turns any thrown exception into a failure result, and when an error is
 * present it logs it and sends an analytics event that carries the error message. The label field
 * holds the resume point, so after a suspension invokeSuspend must be re-entered with label 1. A
 * successful Boolean result is not used further.
 */
package app.logexport;

import logging.Logger;

import app.di.FlagHelpers;

import app.strings.ReviewConfig;

import app.game.ListAppender;

import analytics.AnalyticsTracker;

import app.utils.Cs;

public final class ErrorReportCoroutine extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final FileUploader uploader;

    /**
     * Arity 2 matches invoke's two arguments, and the owner is kept so that copies made by create
     * share the same uploader.
     */
    public ErrorReportCoroutine(FileUploader owner, kotlin.coroutines.Continuation<? super ErrorReportCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.uploader = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ErrorReportCoroutine(this.uploader, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance and runs it at once, with Unit as the first resume value.
        return ((ErrorReportCoroutine) (Object) this.create((Cs) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        int i = 0;
        Object uploadResult;
        success: {
            Throwable exception;
            failure: {
                if (currentLabel != 0) {
                    // A label other than 0 or 1 is not a valid resume point, so it throws
                    // IllegalStateException with a decoded message.
                    if (currentLabel != 1) {
                        char[] chars = new char[47];
                        for (; i < 47; i++) {
                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        String message = new String(chars);
                        throw new IllegalStateException(message);
                    }
                    try {
                        // Any throwable raised while checking the resumed result goes to the
                        // failure branch.
                        qp5.mi.u(result);
                    } catch (Throwable e) {
                        exception = e;
                        break failure;
                    }
                } else {
                    qp5.mi.u(result);
                    FileUploader uploader = this.uploader;
                    try {
                        // The label is set before the call so that a suspended prepareFile resumes
                        // this method in the label 1 branch.
                        this.label = 1;
                        result = uploader.prepareFile(this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Throwable e) {
                        exception = e;
                        break failure;
                    }
                }
                try {
                    // A result that is not a Boolean throws ClassCastException here, which is
                    // caught and recorded as a failure rather than escaping.
                    uploadResult = ((Boolean) result).booleanValue();
                    break success;
                } catch (Throwable e) {
                    exception = e;
                }
            }
            // Every caught throwable is wrapped here, so the error check below sees thrown and
            // resumed failures the same way.
            uploadResult = new qp5.kg_2.aK(exception);
        }

        Throwable error = qp5.kg_2.u(uploadResult);
        // Only failures are reported: a log entry with the error appended, and an analytics event
        // whose parameters, built through ListAppender, include the error message.
        if (error != null) {
            Logger logger = Logger.INSTANCE;
            Logger.error(ReviewConfig.decodeString("HifykVitswmxsv}"), ReviewConfig.decodeString("ytpseh psk i|gitxmsr> ") + error);
            String eventName = ReviewConfig.decodeString("ytpsehcpskcviwypx");
            AnalyticsTracker tracker = new AnalyticsTracker(eventName);
            tracker.putParam(ListAppender.putParam("srJempyvi", tracker,
                    ListAppender.putParam("4", tracker, ReviewConfig.decodeString("viwypx"), "x}ti"), "qwk"),
                    error.getMessage());
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        }

        return kotlin.Unit.INSTANCE;
    }
}
