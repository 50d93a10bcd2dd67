package app.analytics8;

import android.content.Context;

import app.core5.Logger;
import app.strings.ReviewConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import pay.request.LogReportRequest;

/**
 * The pay module's event log. Each event is sent as one record to the payment server's log
 * endpoint ({@link LogReportRequest}); a failed send is retried by {@link RetryCallback} until
 * the third failure.
 */
public final class Analytics {
    public static final Logger.ActivityHelper TAG = new Logger.ActivityHelper("Analytics");

    public static final Analytics INSTANCE = new Analytics();

    public static final Companion Companion = new Companion();

    /** The failed sends so far; RetryCallback counts them and stops at three. */
    public int pendingCount;

    private Analytics() {
    }

    public static final class Companion {
        public Analytics getInstance() {
            return INSTANCE;
        }
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** Logs a step of the pay screens, under its category. */
    public static void logEvent(String category, String action) {
        Logger.log(TAG, category + ": " + action);
    }

    /**
     * Sends the event with its parameters, given as alternating keys and values (a key without a
     * value gets an empty one); [token] authorises the request. Without a context nothing is sent.
     */
    public void send(Context context, String event, String token, Object... pairs) {
        if (context == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("event", event);
            for (int i = 0; i < pairs.length; i += 2) {
                String value = i + 1 < pairs.length ? String.valueOf(pairs[i + 1]) : "";
                data.put(String.valueOf(pairs[i]), value);
            }
        } catch (JSONException e) {
            Logger.log(TAG, "event not sent: " + e);
            return;
        }
        EntryList entries = new EntryList();
        entries.add(new KeyValue(ReviewConfig.decodeString("pskchexe"), data.toString()));
        entries.add(new KeyValue(ReviewConfig.decodeString("pskcmh"), UUID.randomUUID().toString()));
        entries.add(new KeyValue(ReviewConfig.decodeString("viuyiwxcxmqi"), String.valueOf(System.currentTimeMillis())));
        RetryCallback callback = new RetryCallback(this, context, false, token, entries);
        LogReportRequest.create(context, entries, token, false, callback).execute();
    }
}
