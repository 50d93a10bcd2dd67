/*
 * Runnable whose work is picked by the type given at construction: type 0 sends a tagged true
 * value on the event bus, type 1 refreshes and applies a model payload for Reporter, and any other
 * type calls a_2.al(). For type 1, a JSON payload and the time it was saved are kept in a private
 * SharedPreferences file; the stored payload is reused while it is recent, and otherwise Reporter
 * builds a new one that is saved with the current time. Either way the payload is then applied to
 * the Reporter and flushed. Exceptions end the run silently, while other throwables go to
 * ErrorGuard.report.
 */
package app.home2;

import android.content.SharedPreferences;

import eventbus.EventBus;
import app.live.features.TaggedValue;
import app.live.room.ui.MediaPreviewActivity;
import app.strings.ReviewConfig;

import com.netease.nimlib.apm.event.a_2;

import features.FeatureGate;

import guard.ErrorGuard;

import java.util.Set;

import modelsync.Reporter;

import org.json.JSONObject;

public final class PreferenceSyncTask implements Runnable {
    public final int type;

    public PreferenceSyncTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int zero = MediaPreviewActivity.DEFAULT_ZERO;
                EventBus eventBus = EventBus.instance;
                EventBus.send(new TaggedValue(4153, Boolean.TRUE));
                return;
            }
            case 1: {
                Reporter reporter = Reporter.instance;
                Set<Object> ignored = ErrorGuard.ignored;
                // When Reporter is in ErrorGuard's ignored set, nothing is read or sent.
                if (ignored.contains(Reporter.class)) {
                    return;
                }
                SharedPreferences sharedPreferences;
                JSONObject payload;
                long savedTimestamp;
                boolean featureEnabled;
                try {
                    // Mode 0 is Context.MODE_PRIVATE; a missing or empty stored string yields an
                    // empty JSONObject, which forces a rebuild below.
                    sharedPreferences = com.facebook.bD.u().getSharedPreferences(ReviewConfig.decodeString("gsq2jegifsso2mrxivrep2QSHIPcWXSVI"), 0);
                    String string = sharedPreferences.getString(ReviewConfig.decodeString("qshipw"), null);
                    if (string != null && string.length() != 0) {
                        payload = new JSONObject(string);
                    } else {
                        payload = new JSONObject();
                    }
                    // A missing timestamp reads as 0, which also counts as no usable cache.
                    savedTimestamp = sharedPreferences.getLong(ReviewConfig.decodeString("qshipcviuyiwxcxmqiwxeqt"), 0L);
                    featureEnabled = FeatureGate.isEnabled(FeatureGate.Feature.ModelRequest);
                } catch (Exception e) {
                    return;
                } catch (Throwable t) {
                    ErrorGuard.report(Reporter.class, t);
                    return;
                }
                Reporter activeReporter = Reporter.instance;
                try {
                    boolean cacheValid = false;
                    // The stored payload is reused only when the ModelRequest feature is on, the
                    // payload is non-empty, the reporter is not ignored and a timestamp exists;
                    // with the feature off, a new payload is built on every run.
                    if (featureEnabled && payload.length() != 0) {
                        if (!ignored.contains(activeReporter) && savedTimestamp != 0L) {
                            try {
                                // The stored payload stays valid for three days.
                                if (System.currentTimeMillis() - savedTimestamp < 259200000L) {
                                    cacheValid = true;
                                }
                            } catch (Throwable t) {
                                ErrorGuard.report(activeReporter, t);
                            }
                        }
                    }
                    if (!cacheValid) {
                        // A null payload from the builder ends the run without touching the stored
                        // copy or the reporter.
                        payload = activeReporter.buildPayload();
                        if (payload == null) {
                            return;
                        }
                        // The new payload and the current time are written together, so the next
                        // run measures age from this rebuild; apply commits the edit
                        // asynchronously.
                        sharedPreferences.edit().putString(ReviewConfig.decodeString("qshipw"), payload.toString()).putLong(ReviewConfig.decodeString("qshipcviuyiwxcxmqiwxeqt"), System.currentTimeMillis()).apply();
                    }
                    // Reached with either the reused or the fresh payload; flush runs after apply.
                    activeReporter.apply(payload);
                    activeReporter.flush();
                    return;
                } catch (Exception e) {
                    return;
                } catch (Throwable t) {
                    ErrorGuard.report(Reporter.class, t);
                }
                return;
            }
            default:
                a_2.al();
                return;
        }
    }
}
