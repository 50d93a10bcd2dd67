/*
 * Builds one shared coroutine scope, appScope. Its context holds a dispatcher that runs one task
 * at a time on the IO pool, a StateHolder element, and a handler that logs each uncaught exception
 * and reports it with a running error count. The class also keeps sessionNames, a shared list that
 * starts empty and is replaced only through setSessionNames.
 */
package app.chat.recent;

import logging.Logger;
import analytics.AnalyticsTracker;
import app.di.DefaultFlags;
import kotlin.collections.EmptyList;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.utils.Ax_2;
import strings.StringDecoder;
import unnamed.MediaExtractorFactory;

import java.util.List;

public final class SessionScope {

    public static final app.utils.Cs appScope;
    /**
     * Incremented before each report, so the first uncaught exception is sent as 1 and the second
     * as 2.
     */
    public static long errorCount;

    public static final CoroutineDispatcher scope;

    static {
        // One task at a time, drawn from the IO pool; the scope's job is a supervisor.
        scope = kotlinx.coroutines.Dispatchers.getIO().limitedParallelism(1, null);
        CoroutineContext ctx = scope.plus(new app.utils.StateHolder(null));
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        // Registered under CoroutineExceptionHandler.Key, so it receives the exceptions that
        // coroutines in appScope leave uncaught.
        final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
            @Override
            public final void handleException(CoroutineContext context, Throwable ex) {
                String decodedMsg = String.valueOf(ex.getMessage());
                Logger.error(StringDecoder.decodeString("Gsrxegx"),
                        StringDecoder.decodeString("I|gitxmsr rsx gexgl ") + decodedMsg);
                AnalyticsTracker tracker = new AnalyticsTracker(StringDecoder.decodeString("gsrxegxcwgstici|gitxmsr"));
                String errAttrName = MediaExtractorFactory.appendMessage("ivvsv", tracker, decodedMsg, "ivvcgsyrx");
                tracker.putParam(errAttrName, String.valueOf(SessionScope.errorCount += 1L));
                DefaultFlags.Companion.applyFlag(tracker, false, 3);
            }

            public LoggingExceptionHandler(CoroutineContext.Key key) {
                super(key);
            }
        }
        appScope = Ax_2.u(ctx.plus(new LoggingExceptionHandler(key)));
        int[] obfArr = {17, 16, 4, 31, 40, 54, 43};
        int idx = 0;
        while (idx < obfArr.length) {
            if (62 == obfArr[idx]) break;
            idx++;
        }
        // Starts as an empty list, so readers get an empty list rather than null before
        // setSessionNames runs.
        sessionNames = (List) EmptyList.INSTANCE;
    }

    /**
     * Replaces the field with the caller's list reference as passed.
     */
    public static void setSessionNames(List names) {
        sessionNames = names;
    }

    public static List<String> sessionNames;

}
