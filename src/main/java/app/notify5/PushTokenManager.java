/*
 * Holds the push token and uploads it through SubFcmTokenApi as a hand-written suspend function.
 * Whether pushes are enabled is read once from StateStore when the class loads, and both entry
 * points check that flag first. requestToken asks FirebaseMessaging for a token. uploadToken
 * stores the token and subscribes it, resuming through a ReportContinuation whose label records
 * the step reached.
 */
package app.notify5;

import app.room.query.JsonStringWriter;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.syradex.lib.ralratia.RalraTia;

import app.api3.SubFcmTokenApi;

import logging.Logger;

import app.net5.GsonFactory;

import app.state2.StateStore;

import app.response.ApiResponse;

public final class PushTokenManager {
    public static final PushTokenManager INSTANCE = new PushTokenManager();

    public static final boolean enabled;
    /**
     * Volatile so that a write from the upload coroutine is visible to readers on other threads.
     * It starts empty and is reset to empty when pushes are disabled.
     */
    public static volatile String pushToken;

    static {
        Object stateStore = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
        // Class loading fails with IllegalStateException if no StateStore instance is registered,
        // so the store must exist before this class is first touched.
        if (stateStore == null) {
            String message = MessageBuilder2.build("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
        enabled = ((StateStore) stateStore).isEnabled();
        pushToken = "";
    }

    public static void requestToken() {
        if (!enabled) return;
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenRequestListener());
    }

    public static Object uploadToken(PushTokenManager manager, String token, kotlin.coroutines.Continuation completion) {
        ReportContinuation continuation;
        resume:
        {
            // A ReportContinuation with the sign bit set in its label is resuming an earlier call:
            // the bit is cleared and its saved state is reused. Any other continuation, such as a
            // PushTokenTask, is wrapped in a fresh one starting at label 0.
            if (completion instanceof ReportContinuation) {
                continuation = (ReportContinuation) completion;
                int label = continuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new ReportContinuation(manager, completion);
        }

        Object result = continuation.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Object outcome;
        done:
        {
            Throwable error;
            failed:
            {
                // Label 0 is the first run and label 1 is the resume after subscribeFcmTopic
                // suspended. Any other label throws.
                if (label != 0) {
                    if (label != 1) {
                        // Shift each printable character back by four to get the message
                        char[] chars = new char[47];
                        for (int i = 0; i < 47; i++) {
                            int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                shifted = shifted < 0 ? shifted + 94 : shifted;
                                ch = shifted + 33;
                            }
                            chars[i] = (char) ch;
                        }
                        throw new IllegalStateException(new String(chars));
                    }
                    try {
                        qp5.mi.u(result);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                } else {
                    qp5.mi.u(result);

                    if (!enabled) {
                        pushToken = "";
                        return kotlin.Unit.INSTANCE;
                    }

                    // The token is stored before the network call, so it is kept even if the
                    // subscribe request fails.
                    pushToken = token;

                    try {
                        SubFcmTokenApi api = GsonFactory.getInstance(SubFcmTokenApi.class, true, true);
                        // The label is set before the call so that, if the call suspends, the
                        // resume lands in the label 1 branch with the response in
                        // continuation.result.
                        continuation.label = 1;
                        result = api.subscribeFcmTopic(token, continuation);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }

                // Both paths meet here with result holding the response. A failed cast or logging
                // step is caught in the same way as a failed request.
                try {
                    ApiResponse response = (ApiResponse) result;
                    Logger.debug(ReviewConfig.decodeString("hu1jgq1JGQLiptiv"), ReviewConfig.decodeString("wyfqmx xsoir wyggiww>") + response.isSuccess());
                    outcome = kotlin.Unit.INSTANCE;
                    break done;
                } catch (Throwable e) {
                    error = e;
                }
            }
            outcome = new qp5.kg_2.aK(error);
        }

        // A throwable found in outcome is logged, not rethrown, so callers get Unit both after
        // success and after a caught failure.
        Throwable failure = qp5.kg_2.u(outcome);
        if (failure != null) {
            String tag = ReviewConfig.decodeString("hu1jgq1JGQLiptiv");
            JsonStringWriter.logError("wyfqmx xsoir jemp>", new StringBuilder(), failure, tag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
