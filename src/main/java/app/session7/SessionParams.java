/*
 * Supplies values for named keys when an event is being built. Setters store per-session values in
 * public fields, and each setter is synchronized. buildResult takes a requested key and compares
 * it with a series of encoded names, which it decodes with string(). The first match returns that
 * field, or a value taken from the BackFillRequest, wrapped as a JSON value. loadRules separately
 * lists the key names, each paired with two flags and the event types it belongs to. Both methods
 * synchronize on the instance, so lookups do not interleave with setter calls.
 */
package app.session7;

import android.content.Context;

import app.attribution3.BackFillRequest;
import app.attribution3.EventType;
import app.clicks2.ClickPayload;
import app.config9.Envelope;
import app.json4.JsonArrayAccessor;
import app.json4.JsonArrayWrapper;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;
import app.json4.JsonValue;
import app.jobs.install.UpdateRecord;
import app.strings.ReviewConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class SessionParams extends EventDispatcher {
    public String userId;
    public String appVersion;
    public String sessionId;
    public String deviceModel;
    public String installId;
    public String referrer = null;
    public String clientPrefix = null;
    /**
     * setSessionTimeout clamps this to zero or more, but the field is public, so a direct write
     * skips that clamp.
     */
    public long sessionTimeout = 0;
    public JsonObject2 extras = null;
    public String campaign = null;
    public UpdateRecord locationInfo = null;
    public String pushToken = null;
    public ClickPayload carrierInfo = null;
    public String language = null;
    public JsonArrayAccessor region = null;
    public Envelope networkInfo = null;
    public JsonObject2 attributes = null;

    /**
     * Reference fields already default to null, so these five assignments only make the starting
     * state explicit; the other fields start null or zero through their initializers.
     */
    public SessionParams() {
        this.userId = null;
        this.appVersion = null;
        this.sessionId = null;
        this.deviceModel = null;
        this.installId = null;
    }

    public final synchronized void reset() {
    }

    @Override
    public final synchronized JsonValue buildResult(Context context, BackFillRequest channel, String symbolName, ArrayList libraries, List dependencies) throws Exception {
        long scopeSignature;
        JsonScalar wrapScalar;
        if (symbolName.equals(string("wxevxxmqi"))) {
            long timestamp = channel.createdAt;
            // A createdAt of zero falls back to expiresAt. Integer division drops the remainder:
            // createdAt 0 with expiresAt 1500 gives 1, and createdAt 2999 gives 2.
            scopeSignature = (timestamp == 0 ? channel.expiresAt : timestamp) / 1000;
            return new JsonScalar(scopeSignature);
        } else if (symbolName.equals(string("hiitpmrowceykqirxexmsr"))) {
            // This key is recognised but always yields a JSON null, whatever the state.
            return JsonScalar.ofNull();
        } else if (symbolName.equals(string("hiitpmrowchijivvihctvijixgl"))) {
            // A set networkInfo is converted through toProto() before being wrapped, unlike the
            // plain string fields.
            return networkInfo != null ? networkInfo.toProto().asValue() : JsonScalar.ofNull();
        } else if (symbolName.equals(string("mrmxcxsoir"))) {
            return language != null ? new JsonScalar(language) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("wxexicegxmzicgsyrx"))) {
            return JsonScalar.ofInt(channel.version);
        } else if (symbolName.equals(string("egxmsr"))) {
            return new JsonScalar(channel.source.getKey());
        } else if (symbolName.equals(string("ytxmqi"))) {
            // Dividing by 1000.0 keeps the fraction, so 1500 gives 1.5. The next branch divides a
            // long by 1000 and would give 1.
            return new JsonScalar(channel.lastSeenAt / 1000.0);
        } else if (symbolName.equals(string("ywivxmqi"))) {
            return new JsonScalar(channel.expiresAt / 1000);
        } else if (symbolName.equals(string("qshypiw"))) {
            return region != null ? new JsonScalar(region) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("whoczivwmsr"))) {
            return deviceModel != null ? new JsonScalar(deviceModel) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("hiitpmrow"))) {
            // carrierInfo is turned into a bundle and then into a JSON value; when unset the
            // result is JSON null.
            return carrierInfo != null ? carrierInfo.toBundle().asValue() : JsonScalar.ofNull();
        } else if (symbolName.equals(string("whoctvsxsgsp"))) {
            return installId != null ? new JsonScalar(installId) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("whocgetefmpmxmiw"))) {
            wrapScalar = referrer != null ? new JsonScalar(referrer) : JsonScalar.ofNull();
            return wrapScalar;
        } else if (symbolName.equals(string("rxcmh"))) {
            // The identifier is built only when a prefix is set. It joins the prefix,
            // sessionTimeout and a new random UUID with the same decoded separator. For example,
            // prefix "p" and timeout 30 give "p", separator, "30", separator, then the UUID. A new
            // UUID is drawn on each call, so two lookups never return the same string.
            if (clientPrefix != null) {
                StringBuilder wrapResult = new StringBuilder();
                wrapResult.append(clientPrefix)
                        .append(ReviewConfig.decode("1"))
                        .append(sessionTimeout)
                        .append(ReviewConfig.decode("1"))
                        .append(UUID.randomUUID().toString());
                wrapScalar = new JsonScalar(wrapResult.toString());
            } else {
                wrapScalar = JsonScalar.ofNull();
            }
            return wrapScalar;
        } else if (symbolName.equals(string("osglezecettcmh"))) {
            return userId != null ? new JsonScalar(userId) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("osglezechizmgicmh"))) {
            return sessionId != null ? new JsonScalar(sessionId) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("tevxrivcreqi"))) {
            return appVersion != null ? new JsonScalar(appVersion) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("tpexjsvq"))) {
            return pushToken != null ? new JsonScalar(pushToken) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("mhirxmx}cpmro"))) {
            // Returns the extras minus any key listed in dependencies; see collectExtras.
            return collectExtras(dependencies);
        } else if (symbolName.equals(string("xsoir"))) {
            return campaign != null ? new JsonScalar(campaign) : JsonScalar.ofNull();
        } else if (symbolName.equals(string("pewxcmrwxepp"))) {
            JsonValue result;
            // locationInfo goes through toBundle() like carrierInfo, and its absence yields JSON
            // null.
            if (locationInfo != null) {
                result = locationInfo.toBundle().asValue();
            } else {
                result = JsonScalar.ofNull();
            }
            return result;
        } else if (symbolName.equals(string("wxexicegxmzi"))) {
            // Passes through the request's enabled flag as a JSON boolean, so this key never
            // yields null.
            return JsonScalar.ofBoolean(channel.enabled);
        } else if (symbolName.equals(string("wxexi"))) {
            // The value depends only on the request's event type, through keyForEvent.
            wrapScalar = keyForEvent(channel.source);
            return wrapScalar;
        } else if (symbolName.equals(string("gywxsqczepyiw"))) {
            return attributes != null ? attributes.asValue() : JsonScalar.ofNull();
        }
        // Any key not matched above raises a plain Exception, so callers must ask only for names
        // this method handles.
        throw new Exception(string("Mrzepmh oi} reqi"));
    }

    /**
     * Only SessionBegin and SessionEnd produce a string; every other event type, null included,
     * yields JSON null.
     */
    public static JsonScalar keyForEvent(EventType source) {
        String name;
        if (source == EventType.SessionBegin) {
            name = string("viwyqi");
        } else if (source == EventType.SessionEnd) {
            name = string("teywi");
        } else {
            return JsonScalar.ofNull();
        }
        return new JsonScalar(name);
    }

    // Undoes the rotation applied to printable ASCII characters of the stored keys
    private static String string(String encoded) {
        char[] cs = new char[encoded.length()];
        // Output has the same length as the input, character for character.
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
            // Only codes 33 to 127 are shifted; spaces, control characters and anything above 127
            // are copied unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37;
                // Java's % keeps the sign of the dividend, so a negative remainder is moved back
                // into 0 to 93. For example, code 35 becomes -2, then 92 after the correction,
                // then 125 after adding 33. Code 40 becomes 3 and then 36.
                int wrapped = c % 94;
                if (wrapped < 0) {
                    wrapped += 94;
                }
                c = wrapped + 33;
            }
            cs[i] = (char) c;
        }
        return new String(cs);
    }

    /**
     * Builds a new object holding every extras entry whose key is not in fields. Membership is
     * tested with the list's contains, so it follows equals. Unset extras give JSON null, while
     * extras with no keys give an empty object. This method is not synchronized itself;
     * buildResult calls it while holding the instance lock.
     */
    public final JsonValue collectExtras(List fields) {
        if (extras == null) return JsonScalar.ofNull();
        JsonObjectWrapper res = JsonObjectWrapper.empty();
        for (String key : extras.keys()) {
            if (fields.contains(key)) continue;
            res.put(key, extras.getValue(key, true));
        }
        return res.build();
    }

    public final synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public final synchronized void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final synchronized void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public final synchronized void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }

    public final synchronized void setInstallId(String installId) { this.installId = installId; }

    public final synchronized void setReferrer(String referrer) { this.referrer = referrer; }

    public final synchronized void setClientPrefix(String clientPrefix) { this.clientPrefix = clientPrefix; }

    /**
     * Negative inputs are stored as zero, so -5 becomes 0, which keeps the number placed in the
     * identifier built in buildResult non-negative.
     */
    public final synchronized void setSessionTimeout(long sessionTimeout) { this.sessionTimeout = Math.max(0, sessionTimeout); }

    public final synchronized void setExtras(JsonObject2 extras) { this.extras = extras; }

    public final synchronized void setCampaign(String campaign) { this.campaign = campaign; }

    public final synchronized void setLocationInfo(UpdateRecord locationInfo) { this.locationInfo = locationInfo; }

    public final synchronized void setPushToken(String pt) { this.pushToken = pt; }

    public final synchronized void setCarrierInfo(ClickPayload carrierInfo) { this.carrierInfo = carrierInfo; }

    public final synchronized void setLanguage(String language) { this.language = language; }

    /**
     * The parameter type is narrower than the field; the assignment compiles only because
     * JsonArrayWrapper is assignable to JsonArrayAccessor.
     */
    public final synchronized void setRegion(JsonArrayWrapper region) { this.region = region; }

    public final synchronized void setNetworkInfo(Envelope networkInfo) { this.networkInfo = networkInfo; }

    public final synchronized void setAttributes(JsonObject2 attributes) { this.attributes = attributes; }

    @Override
    public final synchronized CommandSpec[] loadRules() {
        // One array reference is shared by every entry that applies to all tracked events, so a
        // change to its contents would affect each of those entries.
        EventType[] trackedEvents = EventType.ALL_TRACKING;
        return new CommandSpec[]{
                CommandSpec.createEnvelope(ReviewConfig.decode("egxmsr"), true, false, trackedEvents),
                CommandSpec.createEnvelope(ReviewConfig.decode("osglezecettcmh"), true, true, trackedEvents),
                CommandSpec.createEnvelope(ReviewConfig.decode("osglezechizmgicmh"), true, true, trackedEvents),
                CommandSpec.createEnvelope(ReviewConfig.decode("whoczivwmsr"), true, false, trackedEvents),
                CommandSpec.createEnvelope(ReviewConfig.decode("whoctvsxsgsp"), true, false, trackedEvents),
                CommandSpec.createEnvelope(ReviewConfig.decode("whocgetefmpmxmiw"), true, false, trackedEvents),
                CommandSpec.createEnvelope(ReviewConfig.decode("rxcmh"), true, false, trackedEvents),
                CommandSpec.createEnvelope(ReviewConfig.decode("mrmxcxsoir"), false, false, trackedEvents),
                CommandSpec.createEnvelope(ReviewConfig.decode("qshypiw"),true,false, new EventType[] { EventType.Init }),

                CommandSpec.createData(ReviewConfig.decode("ywivxmqi"), false, false, trackedEvents),
                CommandSpec.createData(ReviewConfig.decode("ytxmqi"), false,false, trackedEvents),
                CommandSpec.createData(ReviewConfig.decode("wxevxxmqi"), false,false, trackedEvents),

                CommandSpec.createData(ReviewConfig.decode("wxexi"),false, false, new EventType[] { EventType.SessionBegin, EventType.SessionEnd }),
                CommandSpec.createData(ReviewConfig.decode("wxexicegxmzi"), false,false, new EventType[] { EventType.Install, EventType.SessionBegin, EventType.SessionEnd, EventType.Event }),
                CommandSpec.createData(ReviewConfig.decode("wxexicegxmzicgsyrx"), false,false, new EventType[] { EventType.SessionEnd }),

                CommandSpec.createData(ReviewConfig.decode("tevxrivcreqi"),true, false, new EventType[] { EventType.Init }),
                CommandSpec.createData(ReviewConfig.decode("tpexjsvq"),false, false, new EventType[] { EventType.Init, EventType.Install }),
                CommandSpec.createData(ReviewConfig.decode("mhirxmx}cpmro"),false, false, new EventType[] { EventType.Install }),
                CommandSpec.createData(ReviewConfig.decode("xsoir"),false, false, new EventType[] { EventType.PushTokenAdd, EventType.PushTokenRemove }),
                CommandSpec.createData(ReviewConfig.decode("pewxcmrwxepp"),false, false, new EventType[] { EventType.Init }),
                CommandSpec.createData(ReviewConfig.decode("hiitpmrow"), false,false, new EventType[] { EventType.Install }),
                CommandSpec.createData(ReviewConfig.decode("hiitpmrowceykqirxexmsr"), false,false, new EventType[] { EventType.Init }),
                CommandSpec.createData(ReviewConfig.decode("hiitpmrowchijivvihctvijixgl"), false,false, new EventType[]{ EventType.Install }),
                CommandSpec.createData(ReviewConfig.decode("gywxsqczepyiw"), false,false, new EventType[] { EventType.Install, EventType.SessionBegin, EventType.SessionEnd, EventType.Event })
        };
    }

}
