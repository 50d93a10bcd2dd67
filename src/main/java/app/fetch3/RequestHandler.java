package app.fetch3;

import app.strings.ReviewConfig;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.IOException;

import app.attribution3.ActionState;
import app.attribution3.BackFillRequest;
import app.attribution3.EventType;

import app.device5.Triple;

import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;
import app.json4.JsonType;
import app.json4.JsonValue;

import net.fetch.RemoteFetcher;

import app.util5.FileUtils;

import unnamed.TypeCasts;

/**
 * Runs one fetch attempt and turns the outcome into a FetchResult with a retry decision; the
 * caller supplies the attempt number i.
 */
public final class RequestHandler extends RemoteFetcher {
    public RequestHandler(Context context, Uri uri, JsonScalar value) {
        super(context, uri, value);
    }

    public final synchronized FetchResult execute(int i, RequestSource basicInfo) {
        return executeWithRetry(i, basicInfo);
    }

    /**
     * Click succeeds on any successful fetch and retries with backoff while i < 3. Smartlink
     * succeeds only on a JSON object response and never retries. Other types need a non-empty
     * object whose status flag is true; otherwise they retry with backoff.
     */
    public final FetchResult buildResult(int i, RequestSource basicInfo, long startTime, long durationMs, JsonObjectWrapper payload, boolean succeeded, JsonValue response, JsonObject2 metadata, int requestId) {
        long delay;
        ActionState actionState = (ActionState) basicInfo;
        BackFillRequest request = actionState.request;
        RetryDecision retryDecision;

        EventType eventType = request.source;

        if (eventType == EventType.Click) {
            if (succeeded) {
                retryDecision = new RetryDecision(0L, true, false);
            } else if (i < 3) {
                // -1 selects the backoff table below rather than a real delay.
                retryDecision = new RetryDecision(-1, false, true);
            } else {
                retryDecision = new RetryDecision(0, false, false);
            }
        } else if (eventType == EventType.Smartlink) {
            if (succeeded && response.getType() == JsonType.JsonObject) {
                retryDecision = new RetryDecision(0L, true, false);
            } else {
                retryDecision = new RetryDecision(0, false, false);
            }
        } else if (response.getType() == JsonType.JsonObject && response.asObject().length() != 0) {
            JsonObject2 asObject = response.asObject();

            // A missing flag counts as false, so the request is retried.
            boolean isOk = asObject.getBoolean("wyggiww", Boolean.FALSE);

            if (!isOk) {
                retryDecision = new RetryDecision(-1, false, true);
            } else if (request.source == EventType.GetAttribution) {
                // For GetAttribution, a positive retry value in the data object, converted by
                // FileUtils.toMillis, delays completion by that many milliseconds; absent, zero or
                // negative values finish the request.
                JsonObject2 dataObject = asObject.getObject(ReviewConfig.decodeString("hexe"), false);
                if (dataObject != null && dataObject.hasKey(ReviewConfig.decodeString("vixv}"))) {
                    double d = dataObject.getDouble(0.0d, ReviewConfig.decodeString("vixv}"));

                    long longRetryAfter = FileUtils.toMillis(d);

                    long longDelay = Math.max(0, longRetryAfter);

                    if (longDelay > 0) {
                        retryDecision = new RetryDecision(longDelay, false, true);
                    } else {
                        retryDecision = new RetryDecision(0L, true, false);
                    }
                } else {
                    retryDecision = new RetryDecision(0L, true, false);
                }
            } else {
                retryDecision = new RetryDecision(0L, true, false);
            }
        } else {
            retryDecision = new RetryDecision(-1, false, true);
        }

        if (retryDecision.done) {
            return new FetchResult(true, false, 0, startTime, durationMs, payload, response, metadata);
        } else {
            long longDelay = retryDecision.delayMillis;

            if (longDelay < 0) {
                boolean retryable = retryDecision.retryable;

                synchronized (this) {
                    long[] retryDelays = this.lengths;

                    if (retryDelays != null && retryDelays.length != 0) {
                        int lastIndex = retryDelays.length - 1;
                        // Attempt i maps to table index i-1, clamped to the table: with 3 entries,
                        // i=0 and i=1 use index 0 and i=5 uses index 2.
                        int clampedIndex = Math.min(lastIndex, Math.max(0, i - 1));
                        delay = this.lengths[ clampedIndex ];
                    } else {
                        // Default backoff: attempt 1 or lower waits 7 s, 2 waits 30 s, 3 waits 5
                        // min, 4 and above wait 30 min.
                        int attempt = i;
                        int clampedAttempt = Math.max(1, attempt);

                        if (clampedAttempt == 1) {
                            delay = 7000L;
                        } else if (clampedAttempt == 2) {
                            delay = 30000L;
                        } else if (clampedAttempt == 3) {
                            delay = 300000L;
                        } else {
                            delay = 1800000L;
                        }
                    }
                }

                return FetchResult.create(startTime, durationMs, retryable, delay, payload, requestId);
            } else {
                return FetchResult.create(startTime, durationMs, retryDecision.retryable, longDelay, payload, requestId);
            }
        }
    }

    /**
     * An IOException becomes a non-success result; any other Throwable is rethrown after the
     * duration is written into the timing payload.
     */
    public final synchronized FetchResult executeWithRetry(int i, RequestSource basicInfo) {
        boolean requestSuccess;
        long startTime = System.currentTimeMillis();

        JsonObjectWrapper timingPayload = JsonObjectWrapper.empty();
        JsonScalar emptyPayload = new JsonScalar(ReviewConfig.decodeString(""));
        JsonObjectWrapper emptyMetadata = JsonObjectWrapper.empty();

        JsonValue requestPayload = emptyPayload;
        JsonObject2 metadataMap = emptyMetadata;
        int requestId = 0;

        long durationMs;
        FetchResult failedResult = null;

        try {
            try {
                // Null parts of the fetch result are replaced by empty values and requestId 0, so
                // buildResult never sees null.
                Triple triple = fetch(timingPayload);

                requestPayload = (JsonValue) triple.first;

                if (requestPayload == null) {
                    String k1 = ReviewConfig.decodeString("");
                    requestPayload = new JsonScalar(k1);
                }

                metadataMap = (JsonObject2) triple.second;

                if (metadataMap == null) {
                    metadataMap = JsonObjectWrapper.empty();
                }

                Integer intId = (Integer) triple.third;

                if (intId != null) {
                    requestId = intId.intValue();
                } else {
                    requestId = 0;
                }

                requestSuccess = true;
            } catch (IOException ex) {
                requestSuccess = false;

                String k2 = ReviewConfig.decodeString("ivvsv");
                String message = ex.getMessage();
                String emptyStr = ReviewConfig.decodeString("");
                String checkedMessage = TypeCasts.asString(message);

                if (checkedMessage != null) {
                    emptyStr = checkedMessage;
                }

                timingPayload.putString(k2, emptyStr);

                String k3 = ReviewConfig.decodeString("wxegoxvegi");

                String stackTrace = Log.getStackTraceString(ex);

                String emptyTrace = ReviewConfig.decodeString("");

                String checkedTrace = TypeCasts.asString(stackTrace);

                if (checkedTrace != null) {
                    emptyTrace = checkedTrace;
                }

                timingPayload.putString(k3, emptyTrace);

                durationMs = System.currentTimeMillis() - startTime;

                // succeeded=false and an empty response mean the outcome depends only on event
                // type and attempt number.
                failedResult = buildResult(i, basicInfo, startTime, durationMs, timingPayload, false, requestPayload, metadataMap, 0);
            }
        } catch (Throwable th) {
            // the duration is recorded before the failure is passed on
            double elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0;

            char[] chars032 = new char[] {(char)'h', (char)'y', (char)'v', (char)'e', (char)'x', (char)'m', (char)'s', (char)'r'};

            for (int index = 0; index < chars032.length; index++) {
                int c = chars032[ index ];

                if (c <= 0x7f && c >= 0x21) {
                    int shifted = c - 0x25;

                    int r = shifted % 0x5e;

                    if (r < 0) {
                        r += 0x5e;
                    }

                    c = 0x21 + r;
                }

                chars032[ index ] = (char) c;
            }

            timingPayload.putDouble(elapsedSeconds, new String(chars032));

            throw th;
        }

        // timingPayload is the same object held by failedResult, so the duration also reaches
        // failed results.
        timingPayload.putDouble((System.currentTimeMillis() - startTime) / 1000.0, ReviewConfig.decodeString("hyvexmsr"));

        if (requestSuccess) {
            // The duration is measured again here, slightly later than the value stored in the
            // payload.
            return buildResult(i, basicInfo, startTime, System.currentTimeMillis() - startTime, timingPayload, true, requestPayload, metadataMap, requestId);
        }
        return failedResult;
    }
}
