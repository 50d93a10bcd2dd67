/*
 * Forwards purchase revenue and currency to an analytics event tracker, with setup split between a
 * static block and a factory. Loading the class needs a resolvable StateStore, which is
 * initialized before the shared enabled flag is set. Initializer.create reads two string settings
 * from a config entry, using the app's manifest metadata as defaults, saves them to PrefsStore and
 * hands them on. It attaches an AnalyticsClient only when a context is given. trackPurchase logs
 * each call and passes it to that client's tracker, reporting any exception to ErrorGuard instead
 * of throwing.
 */
package app.analytics4;

import FormatUtil.MessageBuilder2;
import logging.Logger;
import app.config.impl.JsonSettings;
import app.core3.AppApplication;
import app.fragment.AppUtils;
import app.fragment.PrefsStore;
import app.state2.StateStore;
import app.strings.ReviewConfig;
import app.tracking.AnalyticsClient;
import app.tracking.EventTracker;
import com.facebook.bD;
import com.facebook.eh;
import com.syradex.lib.ralratia.RalraTia;
import guard.ErrorGuard;
import com.syradex.lib.cloudconfig.core.ConfigManager;
import android.app.Application;
import android.content.pm.PackageManager;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Set;

public final class PurchaseTracker {
    /**
     * Set only at the end of the static block, so once the class has loaded it is true; if
     * StateStore is missing, class loading fails instead.
     */
    public static final boolean enabled;
    /**
     * Stays null when create gets a null context, and trackPurchase then only logs.
     */
    public AnalyticsClient client;

    static {
        Object service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
        // Throwing here aborts class initialization, so any later use of PurchaseTracker fails
        // too.
        if (service == null) {
            String message = MessageBuilder2.joinAround("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
        ((StateStore) service).initialize();
        enabled = true;
    }

    public final void trackPurchase(BigDecimal revenue, Currency currency) {
        if (enabled) {
            Logger.INSTANCE.debug(ReviewConfig.decode("hu1jf"), ReviewConfig.decode("pskTyvglewiA") + revenue + ReviewConfig.decode("0gyvvirg}A") + currency);
            AnalyticsClient client = this.client;
            if (client != null) {
                EventTracker eventTracker = client.tracker;
                Set<Object> ignored = ErrorGuard.ignored;
                // An ignored tracker instance skips tracking entirely; the nested blocks check the
                // instance again and then the EventTracker class.
                if (!ignored.contains(eventTracker)) {
                    // failures are reported to ErrorGuard instead of propagating
                    try {
                        if (ignored.contains(eventTracker)) {
                            return;
                        }
                        try {
                            if (ignored.contains(EventTracker.class)) {
                                return;
                            }
                            // An exception from track is reported against EventTracker.class,
                            // while one escaping the outer checks is reported against the tracker
                            // instance.
                            try {
                                eventTracker.track(revenue, currency, null, false, null);
                            } catch (Throwable t) {
                                ErrorGuard.handle(EventTracker.class, t);
                            }
                        } catch (Throwable t) {
                            ErrorGuard.handle(eventTracker, t);
                        }
                    } catch (Throwable t) {
                        ErrorGuard.handle(eventTracker, t);
                    }
                }
            }
        }
    }

    public static final class Initializer {
        /**
         * With a null context, the metadata read and the AnalyticsClient are skipped, and both
         * settings fall back to config or a decoded empty literal.
         */
        public static PurchaseTracker create(Application context) {
            boolean initialized = bD.kJ.get();
            String[] metaData = null;
            // Runs only when the flag read above is false, passing the application instance, which
            // may be null.
            if (!initialized) {
                Application contextToUse = AppApplication.instance;
                if (contextToUse == null) {
                    contextToUse = null;
                }
                synchronized (bD.class) {
                    bD.kg(contextToUse, null);
                }
            }
            PurchaseTracker tracker = new PurchaseTracker();
            ReviewConfig.decode("");
            ReviewConfig.decode("");
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    metaData = AppUtils.readMetaDataStrings(context, packageManager);
                }
            }
            JsonSettings prefs = ConfigManager.INSTANCE.getConfigEntry(ReviewConfig.decode("fewi"), ReviewConfig.decode("pskmrcx}ticgsrjmk"));
            String firstKey = ReviewConfig.decode("jegifssocmh");
            String firstDefault;
            // The config value wins, and metadata element 0 is only its default; a null array or
            // null element falls back to decoding an empty literal.
            if (metaData == null || (firstDefault = metaData[0]) == null) {
                firstDefault = ReviewConfig.decode("");
            }
            String firstSetting = prefs.getString(firstKey, firstDefault);
            JsonSettings prefs2 = ConfigManager.INSTANCE.getConfigEntry(ReviewConfig.decode("fewi"), ReviewConfig.decode("pskmrcx}ticgsrjmk"));
            String secondKey = ReviewConfig.decode("jegifssocxsoir");
            String secondDefault;
            // Same fallback as above, but it uses metadata element 1 for the second key.
            if (metaData == null || (secondDefault = metaData[1]) == null) {
                secondDefault = ReviewConfig.decode("");
            }
            String secondSetting = prefs2.getString(secondKey, secondDefault);
            String firstStoreKey = ReviewConfig.decode("jegifssocmh");
            // PrefsStore.put takes the value first and the key second.
            PrefsStore.put(firstSetting, firstStoreKey);
            PrefsStore.put(secondSetting, ReviewConfig.decode("jegifssocxsoir"));
            bD.nc(firstSetting);
            bD.eI = secondSetting;
            // enabled is true whenever this code runs, so in practice only the context decides
            // whether a client is attached.
            if (PurchaseTracker.enabled && context != null) {
                tracker.client = new AnalyticsClient(context);
                if (!ErrorGuard.ignored.contains(eh.class)) {
                    try {
                        // Sets eh.eI to FALSE and the current time in milliseconds, then calls nc
                        // with it or dx, depending on eh.fg; exceptions go to ErrorGuard under
                        // eh.class.
                        eh.g setting = eh.eI;
                        setting.fg = Boolean.FALSE;
                        setting.al = System.currentTimeMillis();
                        boolean settingsReady = eh.fg.get();
                        eh settings = eh.u;
                        if (settingsReady) {
                            settings.nc(setting);
                        } else {
                            settings.dx();
                        }
                    } catch (Throwable t) {
                        ErrorGuard.handle(eh.class, t);
                    }
                }
            }
            return tracker;
        }
    }
}
