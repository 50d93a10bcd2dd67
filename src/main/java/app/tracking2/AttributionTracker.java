/*
 * Drives the Adjust SDK and reports its attribution. The constructor resolves a Logger through
 * RalraTia and calls initAdjust, which reads the token and offline flag from Settings2, enables or
 * disables Adjust, builds an AdjustConfig and keeps the current attribution. reportSession derives
 * network and campaign from that attribution, preferring values from the JSON install referrer,
 * sends them, writes them to DefaultSettings and notifies the listener, then always sends a
 * session report with a counter and elapsed time. getAdId, getNetwork and getCampaign fall back to
 * DefaultSettings when their fields are null or blank. onStart records the start time and re-runs
 * initAdjust, which only logs once initialized is set.
 */
package app.tracking2;

import app.account.HomeFragment;
import app.adid.DefaultSettings;
import app.attribution.AttributionInfo;
import app.bootstrap.ServiceLocator;
import app.config3.AppProvider;
import app.config3.Logger;
import app.device.KeyValueStore;
import app.offline.GarveFenHelper;
import app.service2.ApiLocator;
import app.settings.AttributionListener;
import app.settings.Settings2;
import app.state.AppState;
import app.strings.ReviewConfig;
import app.text.MessageBuilder2;
import app.tracking3.RequestParams;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.DatingApplication;

import java.util.HashMap;

import nestedmap.NestedConcurrentMap;

import org.json.JSONObject;



import qFu.pw_2;



import kotlinx.coroutines.CoroutineScope;







import quN.g2;



import unnamed.ImageProxyHelper;

/** Adjust attribution tracker. */
public final class AttributionTracker implements AttributionInfo, AppState {
   /**
    * Set only by getAdId from DefaultSettings; reportSession skips its attribution request while
    * this is null.
    */
   public String adId;
   /**
    * Taken from Adjust.getAttribution at the end of a successful initAdjust, and null until then;
    * reportSession skips its whole derivation branch while it is null.
    */
   public AdjustAttribution attribution;
   public String campaign;
   /**
    * Incremented on each reportSession call and sent as a string in the session report.
    */
   public int eventCount;
   /**
    * Set to true by setListener even when the listener passed is null.
    */
   public boolean hasListener;
   /**
    * True only after Adjust.onCreate completes; any caught Exception during setup resets it to
    * false.
    */
   public boolean initialized;
   public AttributionListener listener;
   public String network;
   public final Logger logger;
   /**
    * Assigned only after initAdjust returns in the constructor, so code reached from initAdjust
    * still sees 0.
    */
   public final int sdkCode;
   /**
    * Set by onStart; before that it is 0, so the elapsed value in the session report equals the
    * current epoch milliseconds.
    */
   public long startTime;

   /**
    * The Logger must resolve through RalraTia, or construction fails with IllegalStateException.
    */
   public AttributionTracker() {
    // Decode the router key
    char[] keyChars = new char[19];
    // Same rotation as Settings2.SettingsProvider: characters 33 to 127 shift back by 37 modulo
    // 94, with negative remainders wrapped.
    for (int index = 0; index < 19; index++) {
        int code = "ccettcnsmrxchijeypx".charAt(index);
        if (code <= 127 && code >= 33) {
            code -= 37;
            int shifted = code % 94;
            if (shifted < 0) {
                shifted += 94;
            }
            code = shifted + 33;
        }
        keyChars[index] = (char) code;
    }
    String key = new String(keyChars);

    Logger instance = null;

    // Lookup and reflection errors are printed and swallowed; the null check below turns any such
    // failure into IllegalStateException.
    try {
        RalraTia ralraTia = RalraTia.getInstance();

        NestedConcurrentMap softMap = ralraTia.getSoftRouterInstanceMap();
        Object cached = softMap != null ? softMap.get(Logger.class, key) : null;
        instance = cached instanceof Logger ? (Logger) cached : null;

        // The routed class is instantiated only on a cache miss, and only a Logger result is
        // stored back in the soft map.
        if (instance == null) {
            Class<?> clazz = (Class<?>) ralraTia.getRoutersMap().get(Logger.class, key);
            Object created = clazz != null ? clazz.newInstance() : null;
            instance = created instanceof Logger ? (Logger) created : null;

            if (instance != null) {
                NestedConcurrentMap instanceMap = ralraTia.getSoftRouterInstanceMap();
                if (instanceMap != null) {
                    instanceMap.put(Logger.class, key, instance);
                }
            }
        }
    } catch (Throwable t) {
        t.printStackTrace();
    }

    if (instance == null) {
        String message = MessageBuilder2.build("Riih mqtp ", new StringBuilder(), Logger.class, " mrxivjegi");
        throw new IllegalStateException(message.toString());
    }

    // Must be set before initAdjust, which logs through it on every path.
    this.logger = instance;

    // Exceptions inside initAdjust are caught and logged there, so a failed Adjust setup does not
    // abort construction.
    this.initAdjust();
    this.sdkCode = 60007;
}

   @Override
   public final String getNetwork() {
      // A null or blank field is refilled from DefaultSettings and cached; if the stored value is
      // also blank, the store is read again on every call.
      if (this.network == null || kotlin.text.StringsKt.isBlank(this.network)) {
         this.network = DefaultSettings.INSTANCE.getString(ReviewConfig.decodeString("ehnywxcglerripcoi}"), ReviewConfig.decodeString(""));
      }

      return this.network;
   }

   @Override
   public final void setListener(AttributionListener listener) {
      // Replaces any earlier listener; only reportSession calls it.
      this.listener = listener;
      this.hasListener = true;
      // Replays only when an attribution is already known; otherwise the listener waits for a
      // later reportSession call.
      if (this.attribution != null) {
         // Reports the already known attribution in the background
         final class ReportJob extends g2 implements pw_2 {
            public ReportJob(kotlin.coroutines.Continuation<? super ReportJob> continuation) {
               super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
               kotlin.coroutines.Continuation c = new ReportJob((kotlin.coroutines.Continuation) continuation);
               return c;
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
               return ((ReportJob) (Object) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
               kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
               kotlin.ResultKt.throwOnFailure($result);
               // Reads the tracker's attribution when the job runs, not when it was launched, so a
               // newer value set in between is the one reported.
               AttributionTracker tracker = AttributionTracker.this;
               // The raw attribution values are sent first; reportSession then derives network and
               // campaign and may notify the new listener.
               tracker.handleAttribution(tracker.attribution);
               tracker.reportSession();
               return kotlin.Unit.INSTANCE;
            }
         }
         GarveFenHelper.launchInBackground(new ReportJob(null));
      }

   }

   @Override
   public final AttributionInfo getInfo() {
      // The tracker implements AttributionInfo itself, so callers see its live fields and getter
      // fallbacks.
      return this;
   }

   @Override
   public final String getAdId() {
      // Same fallback as getNetwork, using the ad-id key that reportSession writes to.
      if (this.adId == null || kotlin.text.StringsKt.isBlank(this.adId)) {
         this.adId = DefaultSettings.INSTANCE.getString(ReviewConfig.decodeString("ehnywxcexxvmfyxmsrcoi}"), ReviewConfig.decodeString(""));
      }

      return this.adId;
   }

   @Override
   public final int getSdkCode() {
      return this.sdkCode;
   }

   @Override
   public final String getCampaign() {
      // Same fallback as getNetwork, using the campaign key that reportSession writes to.
      if (this.campaign == null || kotlin.text.StringsKt.isBlank(this.campaign)) {
         this.campaign = DefaultSettings.INSTANCE.getString(ReviewConfig.decodeString("ehnywxcwyfcglerripcoi}"), ReviewConfig.decodeString(""));
      }

      return this.campaign;
   }

   public final void initAdjust() {
      // After a successful setup, repeat calls (such as from onStart) only log and never rebuild
      // the Adjust config.
      if(this.initialized) {
         this.logger.i(ReviewConfig.decodeString("hu1EhNywx1Egxmzexmsr"), ReviewConfig.decodeString( "Ehnywx lew mrmx"));
      } else {
         try {
            // getInstance throws IllegalArgumentException when no Settings2 resolves; the catch
            // below logs it and leaves initialized false.
            String adjustToken = Settings2.SettingsProvider.getInstance().getToken();
            boolean offline = Settings2.SettingsProvider.getInstance().isOffline();
            // TextUtils.isEmpty is true for both null and empty, so a missing token disables
            // Adjust.
            boolean disabled = TextUtils.isEmpty(adjustToken);
            Adjust.setEnabled(!disabled);
            String sdkVer = Adjust.getSdkVersion();
            boolean isEnabled = Adjust.isEnabled();
            this.logger.i(ReviewConfig.decodeString("hu1EhNywx1Egxmzexmsr"), ReviewConfig.decodeString( "mrmxEhnywx ") + isEnabled + ReviewConfig.decodeString( "0xsoirMwIqtx}A") + disabled + ReviewConfig.decodeString( "0zivwmsrA" )+ sdkVer);
            // Returning here leaves initialized false, so each later call re-reads the token and
            // tries again.
            if(disabled) {
               return;
            }
                  // Same key literal as the constructor's inline rotation, passed through
                  // ReviewConfig.decodeString instead.
                  String key = ReviewConfig.decodeString("ccettcnsmrxchijeypx");
                  AppProvider instance = null;

                  // Same cache-then-create lookup as the constructor, here for AppProvider.
                  try {
                        RalraTia ralraTia = RalraTia.getInstance();
                        NestedConcurrentMap softMap = ralraTia.getSoftRouterInstanceMap();

                        Object cached = softMap != null ? softMap.get(
                                AppProvider.class,
                                key
                        ) : null;

                        instance = cached instanceof AppProvider
                                ? (AppProvider) cached
                                : null;

                        if (instance == null) {
                              Class<?> clazz = (Class<?>) ralraTia.getRoutersMap()
                                      .get(AppProvider.class, key);

                              Object created = clazz != null
                                      ? clazz.newInstance()
                                      : null;

                              instance = created instanceof AppProvider
                                      ? (AppProvider) created
                                      : null;

                              if (instance != null) {
                                    NestedConcurrentMap instanceMap = ralraTia.getSoftRouterInstanceMap();
                                    if (instanceMap != null) {
                                          instanceMap.put(
                                                  AppProvider.class,
                                                  key,
                                                  instance
                                          );
                                    }
                              }
                        }

                  } catch (Throwable t) {
                        t.printStackTrace();
                  }

                  // This throw is inside the outer try, so it is caught and logged below rather
                  // than reaching the caller.
                  if (instance == null) {
                        throw new IllegalStateException(
                                (ReviewConfig.decodeString("Riih mqtp ") +
                                        AppProvider.class.getSimpleName() +
                                        ReviewConfig.decodeString(" mrxivjegi")).toString()
                        );
                  }

               DatingApplication context = instance.getApplication();
               // Decode the Adjust environment name
               String environment;
               // The offline flag picks one of two environment names for AdjustConfig, and below
               // it also picks the log level.
               if(offline) {
                  char[] envChars = new char[7];
                  for (int index = 0; index < 7; index++) {
                     int code = "werhfs|".charAt(index);
                     if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        code = shifted + 33;
                     }
                     envChars[index] = (char) code;
                  }
                  environment = new String(envChars);
               } else {
                  char[] envChars = new char[10];
                  for (int index = 0; index < 10; index++) {
                     int code = "tvshygxmsr".charAt(index);
                     if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        code = shifted + 33;
                     }
                     envChars[index] = (char) code;
                  }
                  environment = new String(envChars);
               }

               AdjustConfig config = new AdjustConfig(context, adjustToken, environment);
               // A HomeFragment built around this tracker is registered as the attribution-change
               // callback.
               config.setOnAttributionChangedListener( new HomeFragment(this));
               if(offline) {
                  config.setLogLevel( LogLevel.VERBOSE);
               } else {
                  config.setLogLevel( LogLevel.INFO );
               }

               config.setUrlStrategy(ReviewConfig.decodeString("yvpcwxvexik}cmrhme"));
               // The attribution is read right after onCreate and kept for setListener and
               // reportSession.
               Adjust.onCreate(config);
               this.attribution = Adjust.getAttribution();
               // Set last, so an exception anywhere above leaves it false.
               this.initialized = true;
               this.logger.i(ReviewConfig.decodeString("hu1EhNywx1Egxmzexmsr"), ReviewConfig.decodeString( "ehnywx mrmx"));
         } catch (Exception e) {
            // Only Exception is caught; an Error during SDK setup still propagates to the caller.
            this.initialized = false;
            this.logger.e(ReviewConfig.decodeString("hu1EhNywx1Egxmzexmsr"), ReviewConfig.decodeString( "mrmxEhnywx ivvsvA") + e);
         }

      }
   }

   public final void handleAttribution(AdjustAttribution attribution) {
      // Builds five pairs: three come from the Adjust attribution, with a null attribution or null
      // field replaced by a ReviewConfig default, and two come from this tracker's network and
      // campaign fields.
      String attrNetwork = ReviewConfig.decodeString("rix{svo");
      String networkValue = null;
      if(attribution != null) {
         networkValue = attribution.network;
      }

      if(networkValue == null) {
         networkValue = ReviewConfig.decodeString("");
      }

      kotlin.Pair networkPair = new kotlin.Pair(attrNetwork, networkValue);
      String key = ReviewConfig.decodeString("geqtemkr");
      String data = null;
      if(attribution != null) {
         data = attribution.campaign;
      }

      if(data == null) {
         data = ReviewConfig.decodeString("");
      }

      kotlin.Pair campaignPair = new kotlin.Pair(key, data);
      key = ReviewConfig.decodeString("jfMrwxeppVij");
      String facebookInstallReferrer = null;
      if(attribution != null) {
         facebookInstallReferrer = attribution.fbInstallReferrer;
      }

      if(facebookInstallReferrer == null) {
         facebookInstallReferrer = ReviewConfig.decodeString("");
      }

      kotlin.Pair installReferrerPair = new kotlin.Pair(key, facebookInstallReferrer);
      key = ReviewConfig.decodeString("glerrip");
      String network;
      // The raw field is used rather than getNetwork, so a value held only in DefaultSettings is
      // not sent.
      if(this.network != null) {
         network = this.network;
      } else {
         network = ReviewConfig.decodeString("");
      }

      kotlin.Pair trackedNetworkPair = new kotlin.Pair(key, network);
      key = ReviewConfig.decodeString("wyfcglerrip");
      String campaign;
      if(this.campaign != null) {
         campaign = this.campaign;
      } else {
         campaign = ReviewConfig.decodeString("");
      }

      kotlin.Pair trackedCampaignPair = new kotlin.Pair(key, campaign);
      // The same key names the logged action and picks which ApiLocator service receives the
      // pairs.
      key = ReviewConfig.decodeString("mrmxcehnywxcexxv");
      HashMap params = kotlin.collections.MapsKt.hashMapOf(networkPair, campaignPair, installReferrerPair, trackedNetworkPair, trackedCampaignPair);
      ServiceLocator.getService().d(ReviewConfig
              .decodeString("VitsvxLiptiv"), ReviewConfig
              .decodeString("egxmsr> ") + key + ReviewConfig
              .decodeString("0 teveqw> ") + params);
      // The cast expects a RequestParams for this key; any other type throws ClassCastException.
      RequestParams request = (RequestParams)ApiLocator.getService(key);
      request.putAll(params);
      request.send();
   }

   public final void reportSession() {
      // Reads the network persisted under the key getNetwork falls back to, before this call
      // overwrites it further down, so the report carries the previous stored value.
      String refreshRotateToken = DefaultSettings.INSTANCE.getString(ReviewConfig.decodeString("ehnywxcglerripcoi}"), ReviewConfig.decodeString(""));
      // Counted before anything is sent, so the first report carries 1.
      ++this.eventCount;

      if(this.attribution != null) {

         // A null referrer is treated like an empty one.
         String classname = this.attribution.fbInstallReferrer;
         if(classname == null)
         {
            classname = new String(new char[0]);
         }

         // With no install referrer, network and campaign come straight from the Adjust
         // attribution.
         if(TextUtils.isEmpty(classname)) {
            this.network = this.attribution.network;
            this.campaign = this.attribution.campaign;
            String str = ReviewConfig.decodeString("hu1EhNywx1Egxmzexmsr");
            StringBuilder sb = new StringBuilder();
            sb.append(ReviewConfig.decodeString("tevwi ehExx50rix{svoA"));
            ImageProxyHelper.append(sb, this.network, "0geqtemkrA");
            this.logger.i(str, sb.append(this.campaign).toString());
         } else {
            try {
               // optString returns an empty string for absent keys, so a referrer without the
               // network key falls back below.
               JSONObject referrerJson = new JSONObject(classname);
               this.network = referrerJson.optString(ReviewConfig.decodeString("jfcmrwxeppcvijivvivctyfpmwlivctpexjsvq"));
               this.campaign = referrerJson.optString(ReviewConfig.decodeString("jfcmrwxeppcvijivvivcgeqtemkrckvsytcreqi"));
               // Fall back to the attribution values when the referrer has none
               if(TextUtils.isEmpty(this.network)) {
                  // Campaign is replaced together with network, even when the referrer supplied a
                  // campaign.
                  this.network = this.attribution.network;
                  this.campaign = this.attribution.campaign;
                  this.logger.i(ReviewConfig.decodeString("hu1EhNywx1Egxmzexmsr"),
                          ReviewConfig.decodeString("tevwi ehExx60rix{svoA") + this.network + ReviewConfig.decodeString("0geqtemkrA") + this.campaign);
               }
            } catch (Exception ex) {
               // Malformed referrer JSON clears both fields, so the block below sends nothing and
               // the session report uses its fallback values.
               this.network = null;
               this.campaign = null;
               String str = ReviewConfig.decodeString("hu1EhNywx1Egxmzexmsr");
               StringBuilder sb = new StringBuilder();
               sb.append(ReviewConfig.decodeString("tevwi jf vijivviv ivvsv "));
               sb.append(ex);
               sb.append(ReviewConfig.decodeString("0jfMrwxeppVijivvivA"));
               sb.append(classname);
               String str2 = sb.toString();
               this.logger.e(str, str2);
            }
         }

         String currentNetwork = this.network;
         // Nothing is sent, stored or notified unless a non-blank network came out of the steps
         // above.
         if(currentNetwork != null && !kotlin.text.StringsKt.isBlank(currentNetwork)) {
            // The raw field is read, not getAdId, so the ad id must already have been filled by a
            // getAdId call or this block is skipped.
            String adIdValue = this.adId;
            String networkValue = this.network;
            String campaignStr = this.campaign;
            if(adIdValue != null && networkValue != null) {
               String eventName = ReviewConfig.decodeString(
                       "glecehnywx"
               );

               kotlin.Pair adIdPair = new kotlin.Pair(
                       ReviewConfig.decodeString(
                               "vijivviv"
                       ), adIdValue
               );

               // Both the key and the value of this pair are constants.
               kotlin.Pair fixedPair = new kotlin.Pair(
                       ReviewConfig.decodeString(
                               "egx"
                       ), ReviewConfig.decodeString(
                               "hmwtexgl"
                       )
               );

               kotlin.Pair campaignPair = new kotlin.Pair(
                       ReviewConfig.decodeString(
                               "wyfcglerrip"
                       ),
                       campaignStr != null ? campaignStr : ReviewConfig.decodeString("")
               );

               kotlin.Pair networkPair = new kotlin.Pair(
                       ReviewConfig.decodeString(
                               "glerrip"
                       ), networkValue
               );

               HashMap params = kotlin.collections.MapsKt.hashMapOf(adIdPair, fixedPair, campaignPair, networkPair);

               ServiceLocator.getService().d(
                       ReviewConfig.decodeString("VitsvxLiptiv"),
                       ReviewConfig.decodeString("egxmsr> ") +
                               eventName +
                               ReviewConfig.decodeString("0 teveqw> ") +
                               params
               );

               RequestParams request =
                       (RequestParams) ApiLocator.getService(eventName);

               request.putAll(params);
               request.send();

               // Writes ad id, network and campaign, value first and key second, under the same
               // keys the three getters fall back to.
               KeyValueStore store = DefaultSettings.INSTANCE;
               store.put(adIdValue, ReviewConfig.decodeString("ehnywxcexxvmfyxmsrcoi}"));
               store.put(networkValue, ReviewConfig.decodeString("ehnywxcglerripcoi}"));
               store.put(campaignStr, ReviewConfig.decodeString("ehnywxcwyfcglerripcoi}"));

               // A blank ad id is still sent and stored above, but the listener is only told when
               // the id is non-blank.
               boolean importantTo =
                       kotlin.text.StringsKt.isBlank(adIdValue);

               if (!importantTo) {
                  AttributionListener listenerRef = this.listener;
                  if (listenerRef != null) {
                     // Passes the tracker itself, whose getters now return the fresh values.
                     listenerRef.onAttributionChanged(this);
                  }
               }
            }
         }

         // Logged whenever an attribution exists, even if nothing was sent.
         String tag = ReviewConfig.decodeString("hu1EhNywx1Egxmzexmsr");
         StringBuilder sb2 = new StringBuilder();
         sb2.append(ReviewConfig.decodeString("ehnywx qGlerripA"));
         ImageProxyHelper.append(sb2, this.network, "0qWyfGlerripA");
         this.logger.i(tag, sb2.append(this.campaign).toString());
      }

      // The session report is sent on every call, even with no attribution.
      String eventName = ReviewConfig.decodeString(
              "tevwicehnywx"
      );

      // Raw fields are used, not the getters, so values held only in DefaultSettings are not
      // included.
      kotlin.Pair dim_adid = new kotlin.Pair(
              ReviewConfig.decodeString(
                      "vijivviv"
              ),
              adId != null ? adId : ReviewConfig.decodeString("")
      );

      kotlin.Pair dim_glerrip = new kotlin.Pair(
              ReviewConfig.decodeString(
                      "glerrip"
              ),
              network != null ? network : ReviewConfig.decodeString("")
      );

      kotlin.Pair dim_wyfcglerrip = new kotlin.Pair(
              ReviewConfig.decodeString(
                      "wyfcglerrip"
              ),
              campaign != null ? campaign : ReviewConfig.decodeString("")
      );

      // The referrer is sent as a raw string, unparsed, and falls back to a ReviewConfig default
      // when absent.
      kotlin.Pair dim_jfmrwxeppvijivviv = new kotlin.Pair(
              ReviewConfig.decodeString(
                      "jfMrwxeppVijivviv"
              ),
              attribution != null && attribution.fbInstallReferrer != null
                      ? attribution.fbInstallReferrer
                      : ReviewConfig.decodeString("")
      );

      kotlin.Pair dim_sphcglerrip = new kotlin.Pair(
              ReviewConfig.decodeString(
                      "sphcglerrip"
              ),
              refreshRotateToken != null ? refreshRotateToken : ReviewConfig.decodeString("")
      );

      kotlin.Pair dim_ythexicgsyrx = new kotlin.Pair(
              ReviewConfig.decodeString(
                      "ythexicgsyrx"
              ),
              String.valueOf(this.eventCount)
      );

      // Milliseconds since onStart, for example startTime 1,000 and now 4,500 gives 3500.
      kotlin.Pair dim_hyvexmsr = new kotlin.Pair(
              ReviewConfig.decodeString(
                      "hyvexmsr"
              ),
              String.valueOf(System.currentTimeMillis() - this.startTime)
      );

      HashMap params = kotlin.collections.MapsKt.hashMapOf(
              dim_adid,
              dim_glerrip,
              dim_wyfcglerrip,
              dim_jfmrwxeppvijivviv,
              dim_sphcglerrip,
              dim_ythexicgsyrx,
              dim_hyvexmsr
      );

      ServiceLocator.getService().d(
              ReviewConfig.decodeString("VitsvxLiptiv"),
              ReviewConfig.decodeString("egxmsr> ") +
                      eventName +
                      ReviewConfig.decodeString("0 teveqw> ") +
                      params
      );

      // The session report goes to the service registered under the session event name.
      RequestParams client =
              (RequestParams) ApiLocator.getService(eventName);

      client.putAll(params);
      client.send();
   }


   @Override
   public final void onStart() {
      // Set before initAdjust so later reports count elapsed time from this start; initAdjust only
      // logs if Adjust was already set up.
      this.startTime = System.currentTimeMillis();
      this.initAdjust();
   }
}
