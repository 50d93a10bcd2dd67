/*
 * Holds a session's identifier values and turns each into the JSON value of a data point rule. The
 * jobs store each advertising id together with its flag through one synchronized setter, and store
 * the referrer results, attribution id and secret one at a time. loadRules names eleven Data
 * points, and buildResult answers each of them by key under the same monitor, so it never reads an
 * id next to a flag from a different write. Absent values become JSON null, and ids become an
 * object holding the id and its flag.
 */
package app.session7;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.attribution3.BackFillRequest;
import app.attribution3.EventType;
import app.huawei.referrer.ReferrerResult;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.json4.JsonScalar;
import app.json4.JsonValue;
import app.referrer.meta.MetaReferrerResult;
import app.referrer.samsung.SamsungReferrerResult;

/**
 * The identifier data points of a session (the jobs' request handler): the advertising ids the id
 * jobs gathered, each with its flag, the attribution id, the install referrer results, the stored
 * secret and the lock. The jobs write a pair under this object's monitor; the setters do the same.
 */
public final class SettingsCommand extends EventDispatcher {
    private static final String KEY_ID = "id";
    private static final String KEY_FLAG = "flag";

    /** Google advertising id and its limit-tracking flag. */
    public String sessionName;
    /**
     * isEnabled treats only Boolean.TRUE as set, so null counts the same as false.
     */
    public Boolean enabledFlag;
    /** App set id and its scope. */
    public String deviceName;
    /**
     * Unlike the other flags this is an Integer, so pair writes it as an int under "flag".
     */
    public Integer retryCount;
    /** Samsung cloud advertising id and its flag. */
    public String label;
    public Boolean debug;
    /** Huawei advertising id and its flag. */
    public String server;
    public Boolean active;
    /** Amazon advertising id and its flag. */
    public String contextName;
    public Boolean forced;
    /** The attribution id. */
    public String resultText;
    /**
     * Read as "install_referrer" through toBundleLite.
     */
    public ReferrerResult signer;
    /**
     * Read as "huawei_referrer" through toBundleLite.
     */
    public ReferrerResult certificate;
    /**
     * Read as "samsung_referrer" through toBundle.
     */
    public SamsungReferrerResult subscription;
    /**
     * Read as "meta_referrer" through toBundle.
     */
    public MetaReferrerResult pushToken;
    public JsonObject2 secret;
    public boolean locked;

    /**
     * Both fields are written under the monitor that buildResult also holds, so the id and its
     * flag always come from the same call.
     */
    public synchronized void setSessionNameAndEnabled(String sessionName, Boolean enabledFlag) {
        this.sessionName = sessionName;
        this.enabledFlag = enabledFlag;
    }

    public synchronized void setDeviceAndRetry(String deviceName, Integer retryCount) {
        this.deviceName = deviceName;
        this.retryCount = retryCount;
    }

    public synchronized void setLabelAndDebug(String label, Boolean debug) {
        this.label = label;
        this.debug = debug;
    }

    public synchronized void setServerAndActive(String server, Boolean active) {
        this.server = server;
        this.active = active;
    }

    public synchronized void setContextNameAndForced(String contextName, Boolean forced) {
        this.contextName = contextName;
        this.forced = forced;
    }

    public synchronized void setSigner(ReferrerResult signer) {
        this.signer = signer;
    }

    public synchronized void setCertificate(ReferrerResult certificate) {
        this.certificate = certificate;
    }

    public synchronized void setSubscription(SamsungReferrerResult subscription) {
        this.subscription = subscription;
    }

    public synchronized void setPushToken(MetaReferrerResult pushToken) {
        this.pushToken = pushToken;
    }

    public synchronized void setSecret(JsonObject2 secret) {
        this.secret = secret;
    }

    public synchronized void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Whether the Google advertising id is limited (its flag set). */
    public synchronized boolean isEnabled() {
        return Boolean.TRUE.equals(enabledFlag);
    }

    @Override
    public CommandSpec[] loadRules() {
        // The ids and the secret apply to every tracking request, while the referrer results apply
        // only to the Install request.
        EventType[] tracked = EventType.ALL_TRACKING;
        EventType[] install = {EventType.Install};
        // Each rule goes into the data object and is neither required nor gathered when events are
        // skipped; every name here must match a case in buildResult.
        return new CommandSpec[]{
                CommandSpec.createData("adid", false, false, tracked),
                CommandSpec.createData("app_set_id", false, false, tracked),
                CommandSpec.createData("samsung_cloud_adid", false, false, tracked),
                CommandSpec.createData("huawei_adid", false, false, tracked),
                CommandSpec.createData("fire_adid", false, false, tracked),
                CommandSpec.createData("attribution_id", false, false, tracked),
                CommandSpec.createData("install_referrer", false, false, install),
                CommandSpec.createData("huawei_referrer", false, false, install),
                CommandSpec.createData("samsung_referrer", false, false, install),
                CommandSpec.createData("meta_referrer", false, false, install),
                CommandSpec.createData("secret", false, false, tracked),
        };
    }

    @Override
    public synchronized JsonValue buildResult(Context context, BackFillRequest params, String key,
                                              ArrayList<BackFillRequest> previousEvents, List<String> attachedKeys)
            throws Exception {
        // The key is one of loadRules' names, and each id pair is read from the fields that its
        // setter writes together.
        switch (key) {
            case "adid":
                return pair(sessionName, enabledFlag);
            case "app_set_id":
                return pair(deviceName, retryCount);
            case "samsung_cloud_adid":
                return pair(label, debug);
            case "huawei_adid":
                return pair(server, active);
            case "fire_adid":
                return pair(contextName, forced);
            case "attribution_id":
                // The attribution id is sent as a plain string, without a flag.
                return resultText != null ? new JsonScalar(resultText) : JsonScalar.ofNull();
            case "install_referrer":
                // A referrer result becomes its bundle's JSON value; a result not yet received
                // becomes JSON null.
                return signer != null ? signer.toBundleLite().asValue() : JsonScalar.ofNull();
            case "huawei_referrer":
                return certificate != null ? certificate.toBundleLite().asValue() : JsonScalar.ofNull();
            case "samsung_referrer":
                return subscription != null ? subscription.toBundle().asValue() : JsonScalar.ofNull();
            case "meta_referrer":
                return pushToken != null ? pushToken.toBundle().asValue() : JsonScalar.ofNull();
            case "secret":
                return secret != null ? secret.asValue() : JsonScalar.ofNull();
            default:
                // Any key that loadRules does not name fails the whole build with this exception.
                throw new Exception("Unknown data point " + key);
        }
    }

    /** An id with its flag; none while the id is not known. */
    private static JsonValue pair(String id, Object flag) {
        // A missing id gives JSON null even when its flag is known.
        if (id == null) {
            return JsonScalar.ofNull();
        }
        JsonObjectWrapper value = JsonObjectWrapper.empty();
        value.putString(KEY_ID, id);
        // A Boolean flag goes under "flag" as a boolean, an Integer one as an int, and a null flag
        // is left out. For example, pair("abc", true) gives {"id":"abc","flag":true}, while
        // pair("abc", null) gives {"id":"abc"}.
        if (flag instanceof Boolean) {
            value.putBooleanValue(KEY_FLAG, (Boolean) flag);
        } else if (flag instanceof Integer) {
            value.putInt((Integer) flag, KEY_FLAG);
        }
        return value.asValue();
    }
}
