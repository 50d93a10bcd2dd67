/*
 * Loads the stored SDK state on a background loader and hands it out. performLoad opens one
 * private preferences file, builds six payload queues and seven preference-backed state objects
 * with default values, and then assigns and loads them all while holding one static lock. Every
 * getter and public method calls awaitLoaded first and then reads under that same lock.
 * fillProfileRequest copies the loaded configuration, identifiers, referrer results and consent
 * data into a session adapter, a profile manager and a rate limiter. clearExpiredState resets the
 * data tied to an install so it gets sent again, and the two consent checks combine remote flags
 * with the stored consent status.
 */
package app.settings2;

import android.content.Context;

import app.attribution3.ConsentState;
import app.attribution3.EventType;
import app.attribution3.PayloadQueue;
import app.common.CoreUtils;
import app.config9.AppConfig;
import app.config9.Flags;
import app.engine2.AppInfo;
import app.huawei.referrer.ReferrerResult;
import app.jobs.install.UpdateRecord;
import app.json4.JsonArrayWrapper;
import app.json4.JsonObjectWrapper;
import app.lazy.CommonUtils;
import app.loader2.AsyncLoader;
import app.logging2.TaggedLogger;
import consent.ConsentStatus;
import app.profile2.ProfileManager;
import app.ratelimit.RateLimiter;
import app.referrer.meta.MetaReferrerResult;
import app.referrer.samsung.SamsungReferrerResult;
import app.session7.CommandMarker;
import app.session7.SessionState;
import app.state.AttributionState;
import app.strings.StringDecoder;
import app.tasks.Marker;
import app.util.log.Logs;
import app.util5.FileUtils;

import com.kochava.core.profile.internal.ProfileLoadException;

import java.util.ArrayList;
import java.util.Arrays;

public final class ProfileController extends AsyncLoader implements SettingsHandle {

    public static final TaggedLogger logger = new TaggedLogger(Logs.getLogger(), StringDecoder.decode("Xvegoiv"), StringDecoder.decode("Tvsjmpi"));

    public ProfileController(Context context, Marker parent, long startTimestamp) {
        super(context, parent);
        // The start timestamp goes to SessionStore, SchedulerState and CallBizInfo as their second
        // constructor argument, and to CardLoader.load.
        this.startTime = startTimestamp;
    }

    public final long startTime;

    /**
     * The lock is static, so every instance of this class shares it. It guards the field
     * assignments in performLoad and every read made after awaitLoaded.
     */
    public static final Object lock = new Object();

    @Override
    public void performLoad() {
        // Every state object below gets this one wrapper, so all of them read and write the same
        // preferences file.
        final ObservablePrefs prefs = new ObservablePrefs
                (context.getSharedPreferences(StringDecoder.decode("gsq2osgleze2xvegoiv2xvegoiv2tvsjmpi"), Context.MODE_PRIVATE), marker);

        final PayloadQueue profileQueue = new PayloadQueue
                (context, marker, StringDecoder.decode("gsq2osgleze2xvegoiv2xvegoiv2tvsjmpi2izirxwcuyiyi"));

        final PayloadQueue eventQueue = new PayloadQueue
                (context, marker, StringDecoder.decode("gsq2osgleze2xvegoiv2xvegoiv2tvsjmpi2ythexiwcuyiyi"));

        final PayloadQueue sessionQueue = new PayloadQueue
                (context, marker, StringDecoder.decode("gsq2osgleze2xvegoiv2xvegoiv2tvsjmpi2mhirxmx}pmrocuyiyi"));

        final PayloadQueue tokenQueue = new PayloadQueue
                (context, marker, StringDecoder.decode("gsq2osgleze2xvegoiv2xvegoiv2tvsjmpi2xsoircuyiyi"));

        final PayloadQueue attributionQueue = new PayloadQueue
                (context, marker, StringDecoder.decode("gsq2osgleze2xvegoiv2xvegoiv2tvsjmpi2wiwwmsrcuyiyi"));

        final PayloadQueue adQueue = new PayloadQueue
                (context, marker, StringDecoder.decode("gsq2osgleze2xvegoiv2xvegoiv2tvsjmpi2gpmgowcuyiyi"));

        // These two stores and CallBizInfo take the start timestamp, while the settings objects
        // further down take the constant 3.
        installStore = new SessionStore(prefs, startTime);
        sdkState = new SchedulerState(prefs, startTime);

        // The defaults set here are in place before load() runs on this object inside the lock
        // below.
        final SyncSettings syncSettings = new SyncSettings(prefs, 3);
        syncSettings.profile = null;
        syncSettings.session = new UpdateRecord();
        syncSettings.timestamp = 0L;
        syncSettings.elapsed = 0L;
        syncSettings.autoSync = false;
        syncSettings.ready = false;
        syncSettings.storage = JsonObjectWrapper.empty();
        syncSettings.locked = false;
        syncSettings.lastSync = 0L;
        syncSettings.identity = JsonObjectWrapper.empty();
        syncSettings.backupStore = JsonObjectWrapper.empty();
        syncSettings.license = null;
        syncSettings.deviceInfo = new AttributionState();
        syncSettings.signer = null;
        syncSettings.certificate = null;
        syncSettings.subscription = null;
        syncSettings.pushToken = null;
        syncSettings.secret = null;
        sessionState = syncSettings;

        final ProfileState profileState = new ProfileState(prefs, 3);
        profileState.identity = null;
        profileState.lastUpdate = 0L;
        profileState.lastSeen = 0L;
        profileState.consentGranted = false;
        profileState.lastSent = 0L;
        profileState.state = 0;
        deviceState = profileState;

        final SenderSettings senderSettings = new SenderSettings(prefs, 3);
        JsonObjectWrapper.empty();
        senderSettings.endpoint = null;
        JsonArrayWrapper.empty();
        counters = senderSettings;

        permissionState = new CallBizInfo(prefs, startTime);

        final CoreSettings coreSettings = new CoreSettings(prefs, 3);
        coreSettings.config = JsonObjectWrapper.empty();
        remoteConfig = coreSettings;

        // The queues are assigned and every state object is loaded during a single hold of the
        // lock. Any method that takes the same lock therefore never sees the new queues next to
        // state objects that are not yet loaded.
        synchronized (lock) {
            profileStore = profileQueue;
            eventStore = eventQueue;
            sessionStore = sessionQueue;
            tokenStore = tokenQueue;
            attributionStore = attributionQueue;
            adStore = adQueue;

            installStore.load();
            sdkState.load();
            sessionState.load();
            deviceState.load();
            counters.load();
            permissionState.load();
            remoteConfig.load();

            // This runs only when installStore asks for it. It runs after every load() above,
            // because CardLoader receives the freshly loaded installStore, sessionState and
            // counters.
            if (installStore.shouldLoad()) {
                CardLoader.load(context, startTime, installStore, sessionState, counters);
            }
        }
    }

    /**
     * These fields stay null until performLoad assigns them. Code outside this class should read
     * them through the getters, which wait on awaitLoaded and take the lock.
     */
    public PayloadQueue profileStore;
    public PayloadQueue eventStore;
    public PayloadQueue sessionStore;
    public PayloadQueue tokenStore;
    public PayloadQueue attributionStore;
    public PayloadQueue adStore;
    public SessionStore installStore;
    public SchedulerState sdkState;
    public SyncSettings sessionState;
    public ProfileState deviceState;
    public SenderSettings counters;
    public CallBizInfo permissionState;
    public CoreSettings remoteConfig;

    /**
     * Clears the session and event data that belong to an install and flushes two queues. It also
     * drops any stored referrer result that failed or is older than the app's first install time.
     */
    public void clearExpiredState() {
        awaitLoaded();
        synchronized (lock) {

            logger.debug(decodeString("Viwixxmrk xli mrwxepp wygl xlex mx {mpp fi wirx ekemr"));

            // When the package lookup fails, installTime stays 0. Then no positive timestamp is
            // below it, so only failed referrer results get cleared.
            long installTime = 0L;
            try {
                installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (Throwable ignored) {
                // install time stays 0 when the package info is unavailable
            }

            // The session fields are reset before eventStore is flushed, and the storage and ready
            // flags are reset before sessionStore is flushed.
            sessionState.setTimestamp(0L);
            sessionState.setProfile(null);
            sessionState.setAutoSync(false);
            sessionState.setDeviceInfo(new AttributionState());
            eventStore.flush();

            sessionState.setStorage(JsonObjectWrapper.empty());
            sessionState.setReady(false);
            sessionStore.flush();

            final ReferrerResult signer = sessionState.getSigner();
            // && binds tighter than ||, so this reads as "failed" or "stamped before install". A
            // timestamp of 0 never counts as old. For example, with installTime 1000, a successful
            // result stamped 500 is cleared, but one stamped 0 or 1500 is kept.
            if (signer != null && !signer.isSuccessful() || (signer != null && signer.getTimestamp() > 0 && signer.getTimestamp() < installTime)) {
                sessionState.setSigner(null);
            }

            final app.huawei.referrer.ReferrerResult certificate = sessionState.getCertificate();
            if (certificate != null && !certificate.isSuccessful() || (certificate != null && certificate.getTimestamp() > 0 && certificate.getTimestamp() < installTime)) {
                sessionState.setCertificate(null);
            }

            final SamsungReferrerResult subscription = sessionState.getSubscription();
            if (subscription != null && !subscription.isSuccessful() || (subscription != null && subscription.getTimestamp() > 0 && subscription.getTimestamp() < installTime)) {
                sessionState.setSubscription(null);
            }

            final MetaReferrerResult pushToken = sessionState.getPushToken();
            if (pushToken != null && !pushToken.isValid() || (pushToken != null && pushToken.getTimestamp() > 0 && pushToken.getTimestamp() < installTime)) {
                sessionState.setPushToken(null);
            }
        }
    }

    /**
     * Every getter below follows the same pattern: wait for the load, then return the field while
     * holding the shared lock.
     */
    public PayloadQueue getProfileStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return profileStore;
        }
    }

    public PayloadQueue getEventStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return eventStore;
        }
    }

    public PayloadQueue getSessionStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return sessionStore;
        }
    }

    public PayloadQueue getAttributionStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return attributionStore;
        }
    }

    public PayloadQueue getAdStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return adStore;
        }
    }

    public SchedulerState getSdkState() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return sdkState;
        }
    }

    public SyncSettings getSessionState() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return sessionState;
        }
    }

    public ProfileState getDeviceState() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return deviceState;
        }
    }

    public CoreSettings getRemoteConfig() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return remoteConfig;
        }
    }

    public SenderSettings getCounters() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return counters;
        }
    }

    public CallBizInfo getPermissionState() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return permissionState;
        }
    }

    public SessionStore getInstallStore() throws ProfileLoadException {
        awaitLoaded();
        synchronized (lock) {
            return installStore;
        }
    }

    /**
     * Copies the loaded state into the adapter and the command, and sets the backoff interval. The
     * adapter must be a SessionState and the command a ProfileManager, because both are cast
     * without a check.
     */
    public void fillProfileRequest(AppInfo configuration, CommandMarker adapter, app.profile2.Marker command, RateLimiter backoff) {
        awaitLoaded();
        synchronized (lock) {

            final AppConfig config = sdkState.getStats();
            final String limit = installStore.getDeviceId();
            // The app version is used only when it is non-null and debug is set; otherwise the app
            // key is used.
            final String screen = configuration.appVersion != null && configuration.debug ? configuration.appVersion : configuration.appKey;
            // A stored device id takes priority. For example, if the device id is null, debug is
            // true and appVersion is non-null, the user id becomes appVersion.
            final String picture = CoreUtils.firstNonNull(limit, screen);

            ((SessionState)adapter).getInfo().setUserId(picture);
            ((SessionState)adapter).getInfo().setSessionId(installStore.getSessionId());
            ((SessionState)adapter).getInfo().setLanguage(!CommonUtils.isBlank(config.pollingConfig.language) ? config.pollingConfig.language : null);
            ((SessionState)adapter).getInfo().setSession(sessionState.getSession());

            ((SessionState)adapter).setBlockedKeys(new ArrayList<>(Arrays.asList(config.endpointConfig.hosts)));
            ((SessionState)adapter).setSkipKeys(new ArrayList<>(Arrays.asList(config.endpointConfig.names)));
            ((SessionState)adapter).setPendingTypes(buildEventTypes(config));
            ((SessionState)adapter).setDeniedKeys(new ArrayList<>(Arrays.asList(config.endpointConfig.paths)));
            ((SessionState)adapter).setRestrictions(new ArrayList<>(Arrays.asList(config.endpointConfig.tags)), config.endpointConfig.strict);
            ((SessionState)adapter).setExcludedKeys(new ArrayList<>(Arrays.asList(config.endpointConfig.labels)));
            ((SessionState)adapter).getInfo().setSessionTimeout(installStore.getSessionTimeout());
            ((SessionState)adapter).getInfo().setCampaign(counters.getEndpoint());
            ((SessionState)adapter).getInfo().setExtras(sessionState.getIdentityValue());
            ((SessionState)adapter).getInfo().setCarrierInfo(sessionState.getLicense());
            ((SessionState)adapter).getRequestHandler().setSigner(sessionState.getSigner());
            ((SessionState)adapter).getRequestHandler().setCertificate(sessionState.getCertificate());
            ((SessionState)adapter).getRequestHandler().setSubscription(sessionState.getSubscription());
            ((SessionState)adapter).getRequestHandler().setPushToken(sessionState.getPushToken());
            ((SessionState)adapter).getRequestHandler().setSecret(sessionState.getSecretValue());
            ((SessionState)adapter).getInfo().setAttributes(sessionState.getBackupValue());
            ((SessionState)adapter).getRequestHandler().setLocked(sessionState.isLocked());

            // A negative configured interval becomes -1L, so -1.0 gives -1. A zero or positive
            // interval is converted by FileUtils.toMillis.
            final double bitrate = config.batchConfig.interval;
            backoff.setInterval(bitrate < 0.0 ? -1L : FileUtils.toMillis(bitrate));

            // EventType.configure is a static call, so the mode it sets is not tied to this
            // adapter.
            EventType.configure(config.batchConfig.mode);
            final ArrayList<String> connection = new ArrayList<>(Arrays.asList(config.endpointConfig.rules));
            ((ProfileManager)command).setInstalled(connection);
            ((ProfileManager)command).setDisabled(StringDecoder.decode("cepex"), sessionState.isLocked());
            ((ProfileManager)command).setDisabled(StringDecoder.decode("chpex"), ((SessionState)adapter).getRequestHandler().isEnabled());
            ((SessionState)adapter).setSkipKeysList(((ProfileManager)command).getActiveList());
            ((SessionState)adapter).setBlockedStates(((ProfileManager)command).getDisabledNames());
            ((SessionState)adapter).setActive(config.endpointConfig.flags.allowed);

            // When flags.allowed is false, the adapter's config is set to null. Otherwise it gets
            // a ConsentState built from the required flag, the stored consent status and the time
            // of that status.
            final Flags flags = config.endpointConfig.flags;
            final boolean consent = flags.allowed;
            final boolean answered = flags.required;
            final ConsentStatus denial = permissionState.getStatus();
            final long sumSeekEntry = permissionState.getTimestamp();
            ((SessionState)adapter).setConfig(!consent ? null : new ConsentState(answered, denial, sumSeekEntry));

            ((ProfileManager)command).setDisabled(StringDecoder.decode("ckhtv"), this.isConsentRequired());

            // Network info is taken from rangeConfig only when sdkState reports it is expired;
            // otherwise it is cleared to null.
            if (sdkState.isExpired()) {
                ((SessionState)adapter).getInfo().setNetworkInfo(sdkState.getStats().rangeConfig.value);
            } else {
                ((SessionState)adapter).getInfo().setNetworkInfo(null);
            }

            ((SessionState)adapter).setEnabled(sdkState.isEnabled());
        }
    }

    /**
     * Collects the event types whose config section is disabled. If every section is enabled, the
     * list is empty. For example, if only windowConfig is disabled, the result is [SessionBegin,
     * SessionEnd].
     */
    public static ArrayList<EventType> buildEventTypes(AppConfig target) {
        final ArrayList<EventType> candidateInode = new ArrayList<>();
        if (!target.windowConfig.enabled) {
            candidateInode.add(EventType.SessionBegin);
            candidateInode.add(EventType.SessionEnd);
        }
        if (!target.gateConfig.enabled) {
            candidateInode.add(EventType.PushTokenAdd);
            candidateInode.add(EventType.PushTokenRemove);
        }
        if (!target.sessionConfig.enabled) {
            candidateInode.add(EventType.Update);
        }
        if (!target.dataPolicy.enabled) {
            candidateInode.add(EventType.GetAttribution);
        }
        return candidateInode;
    }

    /**
     * Returns true only when both the allowed and required flags are set and the stored status is
     * DECLINED or NOT_ANSWERED. Any other status gives false.
     */
    public boolean isConsentRequired() {
        awaitLoaded();
        synchronized (lock) {
            final boolean v = sdkState.getStats().endpointConfig.flags.allowed;
            final boolean condition = sdkState.getStats().endpointConfig.flags.required;
            final boolean tag = permissionState.getStatus() == ConsentStatus.DECLINED;
            final boolean ex = permissionState.getStatus() == ConsentStatus.NOT_ANSWERED;
            return v && condition && (tag || ex);
        }
    }

    /**
     * Works like isConsentRequired but is narrower: NOT_ANSWERED gives false here, and only
     * DECLINED counts.
     */
    public boolean isDenied() {
        awaitLoaded();
        synchronized (lock) {
            final boolean v = sdkState.getStats().endpointConfig.flags.allowed;
            final boolean condition = sdkState.getStats().endpointConfig.flags.required;
            final boolean tag = permissionState.getStatus() == ConsentStatus.DECLINED;
            return v && condition && tag;
        }
    }

    // Rotates every printable ASCII character back by 37 places within the 94-character range
    private static String decodeString(String encoded) {
        // Only code points from 33 to 127 are shifted; everything else is copied unchanged. Adding
        // 94 handles a negative remainder. For example, '!' (33) becomes -4, then 90, then 123.
        final char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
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
        return new String(chars);
    }

}
