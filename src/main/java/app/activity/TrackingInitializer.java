/*
 * Sets up shared feature-submit state only once, and then on every call attaches a logging
 * listener and starts a background FeatureSubmitTask. The first successful call resolves UriConfig
 * through RalraTia and validates its HTTP URI. It then stores the URI in a new FeatureSubmitState
 * in CoroutineHelper.sharedState and sets the initialized flag. Later calls skip that setup and
 * reuse the stored state.
 */
package app.activity;

import logging.Logger;
import app.account.ExtractorLogHelper;
import app.activation.CoroutineHelper;
import app.activation.ErrorInfo;
import app.activation.FeatureSubmitState;
import app.activation.FeatureSubmitTask;
import app.concurrent.AppExecutors;
import app.locator2.UriConfig;
import app.strings.ReviewConfig;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.repository.network.HttpUri;

import config.ConfigFlags;

import events.EventListener2;

import format.BoolAppender;

import java.util.concurrent.atomic.AtomicBoolean;

import messages.MessageHelper;

public final class TrackingInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void initTracking(boolean restart) {
        if (!initialized.get()) {
            long startTime = System.currentTimeMillis();

            RalraTia.Companion.getClass();
            Object service = RalraTia.RalraTiaCompanion.resolveInstance(UriConfig.class);
            // A missing UriConfig is fatal: the IllegalStateException leaves initialized false, so
            // the next call tries again.
            if (service == null) {
                String error = MessageHelper.classMessage("Riih mqtp ", new StringBuilder(), UriConfig.class, " mrxivjegi");
                throw new IllegalStateException(error.toString());
            }
            String url = ((HttpUri) ((UriConfig) service).getHttpUri().value).toString();

            ErrorInfo info = new ErrorInfo();
            boolean failed = false;
            char[] emptyMsg = new char[0];
            info.message = new String(emptyMsg);
            // Code 99 with an empty message stands until validation passes, and then code 5 with
            // the URL replaces it.
            info.code = 99;

            // The URL must not be empty
            Boolean urlEmpty = url == null || url.length() == 0;
            char[] chars = new char[26];
            for (int i = 0; i < 26; i++) {
                char c = "mrgsrwxerxYvp ger+x iqtx}%".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = ((c - 4) - 33) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (33 + shifted);
                }
                chars[i] = c;
            }
            String assertMessage = new String(chars);
            // urlEmpty is always a Boolean here, so failed takes its value, and an empty or null
            // URL throws AssertionError.
            if (urlEmpty instanceof Boolean) {
                failed = urlEmpty;
            } else if ((Object) urlEmpty instanceof String && ((CharSequence) (Object) urlEmpty).length() == 0) {
                failed = true;
            }
            if (urlEmpty == null || failed) {
                throw new AssertionError(assertMessage);
            }

            info.message = url;
            info.code = 5;

            // Store the configuration
            CoroutineHelper.sharedState = new FeatureSubmitState();
            CoroutineHelper.sharedState.config = info;

            // The flag is set only after the state is stored, so a failure before this point
            // leaves setup to be repeated on the next call.
            initialized.set(true);

            Logger logger = Logger.INSTANCE;
            String tag = ReviewConfig.decodeString("Vizmi{Pmf");
            // The duration covers service lookup, validation and state setup, in milliseconds.
            long duration = System.currentTimeMillis() - startTime;

            ExtractorLogHelper.logDebugLine(
                    new StringBuilder()
                            .append(ReviewConfig.decodeString("mrmx xmqiA"))
                            .append(duration)
                            .append(ReviewConfig.decodeString("0yvpA")),
                    url,
                    logger,
                    tag);
        }

        // The listener captures this call's restart value and logs it with the enabled, verbose
        // and retry fields of each ConfigFlags it receives.
        EventListener2<ConfigFlags> wrapper = newData -> {
            Logger logger = Logger.INSTANCE;
            String tag = ReviewConfig.decodeString("Vizmi{Pmf");
            StringBuilder message = new StringBuilder();
            message.append(ReviewConfig.decodeString("eyhmxViwypx> mwPskmrA"));
            BoolAppender.appendBool(message, restart, "0 eyhmxXskkpiA");
            BoolAppender.appendBool(message, newData.enabled, "0 mwJmvwxTyfA");
            BoolAppender.appendBool(message, newData.verbose, "0 mwMrxverixA");
            MessageHelper.appendAndLog(message, newData.retry, tag);
        };

        // Initialize the state with the listener
        FeatureSubmitState state = CoroutineHelper.sharedState;
        if (state != null) {
            // Each call replaces the previous listener on the shared state.
            state.listener = wrapper;
        }

        // A restart submits the task with argument 2 and a normal start with 1; when no state
        // exists, nothing is submitted.
        if (restart) {
            if (state != null) {
                AppExecutors.runInBackground(new FeatureSubmitTask(state, 2));
            }
        } else {
            if (state != null) {
                AppExecutors.runInBackground(new FeatureSubmitTask(state, 1));
            }
        }
    }
}
