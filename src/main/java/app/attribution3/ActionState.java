/*
 * Holds one queued request: a BackFillRequest with its source type and method, two JSON objects
 * for body fields and payload data, a target URI, a call counter, several flags and an optional
 * consent record. fromStorage reads back the fields that buildParams writes. Before sending,
 * applyResult refreshes the flags and consent from a SessionState and marks the state processed.
 * isEligible decides whether the session still permits the request. createLoader assembles the
 * body, may add a signature, and runs a RequestHandler. buildParams, applyResult and isEligible
 * are synchronized on the instance; createLoader is not.
 */
package app.attribution3;

import codec.BooleanAppender;

import app.fetch3.FetchResult;
import app.fetch3.RequestHandler;
import app.fetch3.RequestSource;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;
import app.logging2.TaggedLogger;
import app.util.log.Logs;
import app.session7.CommandMarker;
import app.session7.InstallEvent;
import app.session7.SessionState;
import app.strings.ReviewConfig;
import app.room.query.StringHelper;
import unnamed.UriUtils;
import app.lazy.CommonUtils;

import androidx.appcompat.widget.DB;

import android.content.Context;
import android.net.Uri;

import consent.ConsentStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ActionState implements ActionHandler, RequestSource {
	
	/**
	 * Shared logger; createLoader sends each fetch result's payload to its debug output.
	 */
	public static final TaggedLogger logger = new TaggedLogger(Logs.getLogger(),
	        ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" ) );
    /**
     * request.source is the EventType tested throughout, and request.identity is the RequestMethod
     * that createLoader switches on; the field is final, so only the other fields change after
     * construction.
     */
    public final BackFillRequest request;
    /**
     * Base of the POST body; createLoader builds the body from preferences.copy().
     */
    public final JsonObject2 preferences;
    /**
     * Payload data; applyResult may add the session trace to it, and isEligible reads the event
     * name and identity-link entries from it.
     */
    public final JsonObject2 dataStore;
    /**
     * Explicit target; resolveUri uses the source type's URI instead whenever this one is not
     * valid.
     */
    public final Uri uri;
    /**
     * Incremented by every createLoader call and saved by buildParams.
     */
    public int callCount;
    /**
     * When true, createLoader adds a checksum-based signature string to the POST body.
     */
    public boolean debugEnabled;
    /**
     * Combined with a GetAttribution source, this makes createLoader write the attempt number into
     * the payload.
     */
    public boolean sendAttribution;
    /**
     * When false, createLoader sets an extra header on the client.
     */
    public boolean skipLoad;
    /**
     * Set from the session's active state; the consent record is sent, and used by isEligible,
     * only when this is true.
     */
    public boolean hasConsent;
    /**
     * May be null; it is cast to ConsentState wherever it is read.
     */
    public Consent consent;
    /**
     * Becomes true after the first applyResult, so the install-ready step there runs only on the
     * first apply.
     */
    public boolean processed;

    public ActionState(BackFillRequest request, JsonObject2 preferences, JsonObject2 dataStore, Uri uri, int callCount,
                        boolean debugEnabled, boolean sendAttribution, boolean skipLoad, boolean hasConsent, ConsentState consent, boolean processed) {
        this.request = request;
        this.preferences = preferences;
        this.dataStore = dataStore;
        this.uri = uri;
        this.callCount = callCount;
        this.debugEnabled = debugEnabled;
        this.sendAttribution = sendAttribution;
        this.skipLoad = skipLoad;
        this.hasConsent = hasConsent;
        this.consent = consent;
        this.processed = processed;
    }

    /**
     * Builds a new POST state with empty body maps, the empty URI, zero calls, the debug,
     * attribution and skip-load flags on, consent off and no consent record; applyResult later
     * overwrites the flags from the session.
     */
    public static ActionState createPost(EventType source, long createdAt, long updatedAt, long expiresAt, long
            lastSeenAt, boolean enabled, int version) {
        BackFillRequest request = new BackFillRequest(source, RequestMethod.Post, createdAt, updatedAt, expiresAt,
                lastSeenAt, enabled, version);
        return new ActionState(request, JsonObjectWrapper.empty(), JsonObjectWrapper.empty(), Uri.EMPTY, 0, true, true,
                true, false, null, false);
    }

    /**
     * Rebuilds a state from a stored object; each scalar read supplies a default, so missing
     * fields fall back instead of failing.
     */
    public static ActionState fromStorage(JsonObject2 storedState) {

        JsonObject2 requestJson = storedState.getObject(ReviewConfig.decodeString( "" ), true);
        EventType identity = EventType.fromKey(requestJson.getString(ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" )));
        // An unknown source key becomes Event rather than failing.
        if (identity == null) identity = EventType.Event;

        // The method stays Post unless a RequestMethod key matches exactly.
        RequestMethod method = RequestMethod.Post;
        String methodKey = requestJson.getString(ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" ));
        for (RequestMethod m : RequestMethod.values()) {
            if (m.key.equals(methodKey)) {
                method = m;
                break;
            }
        }

        long createdAt = requestJson.getLong(ReviewConfig.decodeString( "" ), (long) 0);
        long updatedAt = requestJson.getLong(ReviewConfig.decodeString( "" ), (long) 0);
        long expiresAt = requestJson.getLong(ReviewConfig.decodeString( "" ), (long) 0);
        long lastSeenAt = requestJson.getLong(ReviewConfig.decodeString( "" ), (long) 0);
        boolean enabled = requestJson.getBoolean("", false);
        int version = requestJson.getInt(ReviewConfig.decodeString( "" ), 0);

        BackFillRequest request = new BackFillRequest(identity, method, createdAt, updatedAt, expiresAt, lastSeenAt,
                enabled, version);

        JsonObject2 preferences = storedState.getObject(ReviewConfig.decodeString( "" ), true);
        JsonObject2 dataStore = storedState.getObject(ReviewConfig.decodeString( "" ), true);

        Uri uri = Uri.EMPTY;
        String uriString = storedState.getString(ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" ));
        Uri parsed = UriUtils.parseUri(uriString);
        // The URI stays empty when parsing returns null.
        if (parsed != null) uri = parsed;

        int callCount = storedState.getInt(ReviewConfig.decodeString( "" ), 0);
        boolean debugEnabled = storedState.getBoolean("", true);
        boolean sendAttribution = storedState.getBoolean("", true);
        boolean skipLoad = storedState.getBoolean("", true);
        boolean hasConsent = storedState.getBoolean("", false);

        // The consent object is read with false, and the null check below leaves consent null when
        // it is absent.
        ConsentState consent = null;
        JsonObject2 consentJson = storedState.getObject(ReviewConfig.decodeString( "" ), false);
        if (consentJson != null) {
            boolean consentStatus = consentJson.getBoolean("", false);
            String statusKey = consentJson.getString(ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" ));
            // A status key that matches no ConsentStatus falls back to NOT_ANSWERED.
            ConsentStatus status = ConsentStatus.NOT_ANSWERED;
            for (ConsentStatus s : ConsentStatus.values()) {
                if (s.key.equals(statusKey)) {
                    status = s;
                    break;
                }
            }
            long timestamp = consentJson.getLong(ReviewConfig.decodeString( "" ), (long) 0);
            consent = new ConsentState(consentStatus, status, timestamp);
        }
        boolean processed = storedState.getBoolean("", false);

        return new ActionState(request, preferences, dataStore, uri, callCount, debugEnabled, sendAttribution,
                skipLoad, hasConsent, consent, processed);
    }

    /**
     * Serializes every field into a new object for storage; consent is written only when present,
     * which matches the null case in fromStorage.
     */
    @Override
    public synchronized JsonObjectWrapper buildParams() {
        JsonObjectWrapper params = JsonObjectWrapper.empty();
        params.putObject(request.toPayload(), ReviewConfig.decodeString( "" ));
        params.putObject(preferences, ReviewConfig.decodeString( "" ));
        params.putObject(dataStore, ReviewConfig.decodeString( "" ));
        params.putString(ReviewConfig.decodeString( "" ), uri.toString());
        params.putInt(callCount, ReviewConfig.decodeString( "" ));
        params.putBooleanValue(ReviewConfig.decodeString( "" ), debugEnabled);
        params.putBooleanValue(ReviewConfig.decodeString( "" ), sendAttribution);
        params.putBooleanValue(ReviewConfig.decodeString( "" ), skipLoad);
        params.putBooleanValue(ReviewConfig.decodeString( "" ), hasConsent);
        if (consent != null) {
            params.putObject(((ConsentState) consent).toParams(), ReviewConfig.decodeString( "" ));
        }
        params.putBooleanValue(ReviewConfig.decodeString( "" ), processed);
        return params;
    }

    /**
     * Refreshes the flags from the session's per-source permissions and merges consent with the
     * session's config; for POST requests it also hands the request and its maps to the session
     * before marking the state processed.
     */
    @Override
    public synchronized void applyResult(Context context, CommandMarker session) {

        SessionState tracker = (SessionState) session;
        this.debugEnabled = tracker.isAllowedFor(this.request.source, ReviewConfig.decodeString( "" ));
        this.sendAttribution = tracker.isAllowedFor(this.request.source, ReviewConfig.decodeString( "" ));
        this.skipLoad = tracker.isAllowedFor(this.request.source, ReviewConfig.decodeString( "" ));
        this.hasConsent = tracker.isActive();

        // merge keeps the local consent unless the session's record should replace it.
        this.consent = ConsentState.merge(this.consent, tracker.getConfig());

        boolean allowRetry = tracker.isAllowedFor(this.request.source, ReviewConfig.decodeString( "" ));

        // Only POST states push their config to the session; for other methods only the flags, the
        // consent and processed change.
        if (this.request.identity == RequestMethod.Post) {
            tracker.applyConfig(context, this.request, this.processed, this.preferences, this.dataStore);
            // Install-ready is recorded only on the first apply, while processed is still false,
            // for an Install source that the session allows.
            if (allowRetry && this.request.source == EventType.Install && !this.processed) {
                tracker.recordKey(InstallEvent.InstallReady);
                // Stores the session trace in the payload so it is sent with this request.
                this.dataStore.putString(ReviewConfig.decodeString( "" ), tracker.getTrace());
            }
        }
        // Set last so that the check above still sees the value from before this call.
        this.processed = true;
    }

    /**
     * Runs its checks in order and returns false at the first one that fails: the session allows
     * the source; for Event, the event name is allowed; for IdentityLink, the first link key is
     * not excluded; and consent does not block.
     */
    @Override
    public synchronized boolean isEligible(CommandMarker session) {
        SessionState tracker = (SessionState) session;
        if (!tracker.isStateAllowed(this.request.source)) return false;

        if (this.request.source == EventType.Event) {
            String eventName = this.dataStore.getString(ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" ));
            if (!tracker.isAllowed(eventName)) return false;
        }

        if (this.request.source == EventType.IdentityLink) {
            // Rotates the printable characters of the encoded key back into place.
            char[] keyChars = new char[13];
            for (int i = 0; i < 13; i++) {
                int charAt = "".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                keyChars[i] = (char) charAt;
            }
            JsonObject2 identityLinks = this.dataStore.getObject(new String(keyChars), true);
            // An empty link object means there is nothing to check, so the request is not
            // eligible.
            if (identityLinks.length() == 0) return false;
            // Only the first key of the link object is checked against the session's exclusions.
            String key = (String) identityLinks.keys().get(0);
            if (!tracker.isNotExcluded(key)) return false;
        }

        // Consent can block only when the session reported it active and a record exists.
        if (this.hasConsent && this.consent != null) {
            ConsentState cs = (ConsentState) this.consent;
            // Blocks when the status is neither GRANTED nor NOT_ANSWERED and the granted flag is
            // set, except for Init sources; for example, an answered status that is not GRANTED,
            // with consentGranted true, blocks an Event but not an Init.
            boolean shouldSkip = cs.status != ConsentStatus.GRANTED &&
                    cs.status != ConsentStatus.NOT_ANSWERED &&
                    cs.consentGranted &&
                    this.request.source != EventType.Init;
            if (shouldSkip) return false;
        }

        return true;
    }

    @Override
    public JsonObject2 getHeaders() {
        return preferences.copy();
    }

    @Override
    public JsonObject2 getData() {
        return dataStore.copy();
    }

    /**
     * Returns the stored URI when it is valid; otherwise an Event source maps its event name to a
     * URI, and every other source uses its default URI.
     */
    public Uri resolveUri() {
        if (UriUtils.isValidUri(uri)) return uri;

        if (this.request.source == EventType.Event) {
            String eventName = this.dataStore.getString(ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" ));
            return this.request.source.getEventUri(eventName);
        }
        return this.request.source.getDefaultUri();
    }

    /**
     * Builds and runs one network attempt. POST states get a JSON body made from copies of both
     * maps, GET states get no body, and any other method throws. attempt goes to the client and,
     * for attribution fetches, into the payload; timestamps becomes the client's lengths field.
     */
    @Override
    public FetchResult createLoader(Context context, int attempt, long[] timestamps) {
        // Counted before the method switch, so the count still goes up when the default branch
        // throws.
        callCount++;

        RequestHandler client = null;

        switch (this.request.identity) {
            case Post:
                JsonObjectWrapper body = preferences.copy();
                JsonObjectWrapper payload = dataStore.copy();
                body.putObject(payload, ReviewConfig.decodeString( "" ));

                if (sendAttribution && this.request.source == EventType.GetAttribution) {
                    payload.putInt(attempt, ReviewConfig.decodeString( "" ));
                }

                if (hasConsent && this.consent != null) {
                    ConsentState cs = (ConsentState) this.consent;
                    JsonObjectWrapper consent = JsonObjectWrapper.empty();
                    consent.putBooleanValue(ReviewConfig.decodeString( "" ), cs.consentGranted);
                    if (cs.status == ConsentStatus.GRANTED) {
                        // The timestamp is divided by 1000 and sent only for GRANTED; for example,
                        // 123456789 becomes 123456.
                        consent.putLong(cs.timestamp / 1000, ReviewConfig.decodeString( "" ));
                    }
                    body.putObject(consent, ReviewConfig.decodeString( "" ));
                }

                // The signature input joins body fields, the formatted current time and payload
                // fields in a fixed order; appendIfPresent skips absent values, so later fields
                // move forward instead of leaving placeholders.
                if (debugEnabled) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(ReviewConfig.decodeString( "" ), Locale.US);
                    dateFormat.setTimeZone(TimeZone.getTimeZone(ReviewConfig.decodeString( "" )));

                    // The time is read and formatted once, and the same string goes into both the
                    // checksum input and the final hash.
                    long timestamp = System.currentTimeMillis();
                    String formattedDate = dateFormat.format(new Date(timestamp));

                    StringBuilder buffer = new StringBuilder();
                    appendIfPresent(body.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(body.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(body.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(body.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(body.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(formattedDate, buffer);

                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getString(bytesToString(new byte[]{}), null), buffer);
                    appendIfPresent(payload.getInt(bytesToString(new byte[]{}), null), buffer);

                    // Each nested group is optional; a missing group adds nothing to the input.
                    JsonObject2 leadGroup = payload.getObject(bytesToString(new byte[]{}), false);
                    if (leadGroup != null) {
                        appendIfPresent(leadGroup.getString(bytesToString(new byte[]{}), null), buffer);
                    }

                    JsonObject2 firstGroup = payload.getObject(bytesToString(new byte[]{}), false);
                    if (firstGroup != null) {
                        appendIfPresent(firstGroup.getString(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(firstGroup.getString(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(firstGroup.getLong(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(firstGroup.getLong(bytesToString(new byte[]{}), null), buffer);
                    }

                    JsonObject2 secondGroup = payload.getObject(bytesToString(new byte[]{}), false);
                    if (secondGroup != null) {
                        appendIfPresent(secondGroup.getString(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(secondGroup.getString(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(secondGroup.getLong(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(secondGroup.getLong(bytesToString(new byte[]{}), null), buffer);
                    }

                    JsonObject2 thirdGroup = payload.getObject(bytesToString(new byte[]{}), false);
                    if (thirdGroup != null) {
                        appendIfPresent(thirdGroup.getString(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(thirdGroup.getString(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(thirdGroup.getLong(bytesToString(new byte[]{}), null), buffer);
                        appendIfPresent(thirdGroup.getLong(bytesToString(new byte[]{}), null), buffer);
                    }

                    // Sum of the unsigned bytes, reduced to three digits.
                    byte[] data = buffer.toString().getBytes(CommonUtils.getUtf8Charset());
                    long checksum = 0;
                    for (byte b : data) {
                        checksum += (b & 0xFF);
                    }
                    // For example, bytes summing to 2537 give a checksum of 537.
                    checksum = checksum % 1000;

                    char[] formatChars = new char[4];
                    for (int i = 0; i < 4; i++) {
                        int charAt = "".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        formatChars[i] = (char) charAt;
                    }
                    // Renders the checksum with the format pattern built above, using Locale.US so
                    // digits do not depend on the device locale.
                    String code = String.format(Locale.US, new String(formatChars), checksum);

                    // The signature joins a transform of the formatted date with the checksum
                    // code.
                    String hash = StringHelper.concat( "", BooleanAppender.transform(formattedDate), code, "" );
                    body.putString(ReviewConfig.decodeString( "" ), hash);
                }

                // The body is wrapped as a JSON scalar and sent to the URI from resolveUri.
                client = new RequestHandler(context, resolveUri(), new JsonScalar(body));
                break;

            case Get:
                client = new RequestHandler(context, resolveUri(), null);
                break;

            // Any method other than Post or Get ends with a RuntimeException.
            default:
                char[] messageChars = new char[19];
                for (int i = 0; i < 19; i++) {
                    int charAt = "".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    messageChars[i] = (char) charAt;
                }
                throw new RuntimeException(new String(messageChars));
        }

        // Assigned under the client's lock so that code synchronized on the client sees the array.
        synchronized (client) {
            client.lengths = timestamps;
        }

        if (!skipLoad) {
            client.setHeader(ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" ));
        }

        // Runs the request with this state as its source and logs the result payload before
        // returning it.
        FetchResult result = client.execute(attempt, this);
        logger.debug(result.payload);
        return result;
    }

    /**
     * Decodes the bytes as UTF-8.
     */
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, CommonUtils.getUtf8Charset());
    }

    /**
     * Skips nulls, so missing fields add nothing to the signature input.
     */
    public static void appendIfPresent(Object o, StringBuilder s) {
        if (o == null) return;
        s.append(o);
    }
}
