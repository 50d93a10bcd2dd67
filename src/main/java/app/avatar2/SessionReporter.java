/*
 * Gathers device flags (SIM presence, root files, VPN interface), a stored long preference, the
 * installer package, the push token and a resolved config value, and sends them with accessType
 * through UserApi's accessUser default helper. State 0 gathers and sends, and state 1 resumes with
 * the response. The SIM and root flags are copied into fields before suspending, because locals do
 * not survive the suspension and state 1 restores them. The outcome is reported as an analytics
 * event with the root flag and response status. On any exception, the same event is reported with
 * the error message instead.
 */
package app.avatar2;

import app.activity.InstallerInfo;
import logging.Logger;
import analytics.AnalyticsTracker;
import app.api3.UserApi;
import app.attribution.AttributionStore;
import app.core2.AppConfigResolver;
import app.di.EventReporter;
import app.fragment.PrefsStore;
import app.guide.EnvironmentChecker;
import app.net5.GsonFactory;
import app.notify5.PushTokenManager;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.DatingApplication;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionReporter extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the root flag across the suspension so it can be reported after the response arrives.
    */
   public boolean rootDetected;
   public int label;
   /**
    * Holds the SIM flag across the suspension for the info log after the response.
    */
   public boolean simPresent;
   /**
    * Passed unchanged as the last argument of the access call.
    */
   public final int accessType;

   public SessionReporter(int accessType, Continuation<? super SessionReporter> continuation) {
      super(2, (Continuation) continuation);
      this.accessType = accessType;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new SessionReporter(accessType, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SessionReporter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      int i = 0;
      done: {
         Throwable error;
         failed: {
            boolean rooted;
            boolean simPresent;
            Object response;
            if (label != 0) {
               if (label != 1) {
                  char[] cs = new char[47];
                  for (; i < 47; i++) {
                     int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                     if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        charAt = shifted + 33;
                     }
                     cs[i] = (char) charAt;
                  }
                  String message = new String(cs);
                  throw new IllegalStateException(message);
               }
               // State 1 restores the flags saved just before the call. vpnActive is not restored
               // because it is only needed for the request itself.
               rooted = this.rootDetected;
               simPresent = this.simPresent;
               try {
                  ResultKt.throwOnFailure(result);
                  response = result;
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               // This check is outside the try, so a failure handed in at start propagates instead
               // of being reported as an event.
               ResultKt.throwOnFailure(result);
               try {
                  kotlin.Lazy storeDelegate = AttributionStore.delegate;
                  boolean vpnActive;
                  // The flag source is chosen once: AttributionStore when an install referrer is
                  // available, otherwise EnvironmentChecker. All three flags come from the same
                  // source.
                  if (AttributionStore.isInstallReferrerAvailable()) {
                     simPresent = AttributionStore.isSimPresent();
                     rooted = AttributionStore.hasRootFiles();
                     vpnActive = AttributionStore.hasVpnInterface();
                  } else {
                     simPresent = EnvironmentChecker.isSimPresent();
                     rooted = EnvironmentChecker.hasRootFiles();
                     vpnActive = EnvironmentChecker.hasVpnInterface();
                  }
                  PrefsStore prefs = PrefsStore.INSTANCE;
                  // The preference key is rebuilt with the same character rotation as the error
                  // message before it is read with PrefsStore.getLong.
                  char[] cs = new char[13];
                  for (int j = 0; j < 13; j++) {
                     int charAt = "oi}cstircxmqi".charAt(j);
                     if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        charAt = shifted + 33;
                     }
                     cs[j] = (char) charAt;
                  }
                  String key = new String(cs);
                  prefs.getClass();
                  long storedValue = PrefsStore.getLong(key);
                  DatingApplication app = DatingApplication.instance;
                  // The installer lookup receives null when DatingApplication.instance is not set.
                  String installer = InstallerInfo.getInstallerPackage(app == null ? null : app);
                  UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                  PushTokenManager.INSTANCE.getClass();
                  String token = PushTokenManager.token;
                  String configValue = AppConfigResolver.resolveValue();
                  int accessType = this.accessType;
                  // The flags and label must be stored before the call, because the call may
                  // suspend and resume this object in state 1.
                  this.simPresent = simPresent;
                  this.rootDetected = rooted;
                  this.label = 1;
                  response = UserApi.UserApiDefaults.accessUserDefault(api, simPresent, rooted, vpnActive, token, storedValue, installer, configValue, accessType, this);
                  if (response == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }
            try {
               // A response that is not an ApiResponse throws ClassCastException here and ends up
               // in the error event below.
               ApiResponse apiResponse = (ApiResponse) response;
               String eventName = ReviewConfig.decodeString("ywivceggiww");
               AnalyticsTracker tracker = new AnalyticsTracker(eventName);
               // The root flag is sent as the text "true" or "false", and the status is sent
               // through String.valueOf.
               tracker.putParam(ReviewConfig.decodeString("mwcvssx"), String.valueOf(rooted));
               tracker.putParam(ReviewConfig.decodeString("wxexyw"), String.valueOf(apiResponse.getStatus()));
               EventReporter.EventReporterDefaults.report(tracker, false, 3);
               Logger logger = Logger.INSTANCE;
               // The info log puts the SIM flag that was sent next to a fresh EnvironmentChecker
               // reading. The two can differ when AttributionStore supplied the flag.
               Logger.info(ReviewConfig.decodeString("hu1ywiv"),
                       ReviewConfig.decodeString("lewWmqGevhA") + simPresent + ReviewConfig.decodeString("0viep lewWmqA") + EnvironmentChecker.isSimPresent());
               String tokenTag = ReviewConfig.decodeString("hu1jgq");
               String tokenPrefix = ReviewConfig.decodeString("jgqA");
               PushTokenManager.INSTANCE.getClass();
               logger.debug(tokenTag, tokenPrefix + PushTokenManager.token);
               // Success only adds a debug log. The status of a non-success response has already
               // gone out in the event above.
               if (apiResponse.isSuccess()) {
                  logger.debug(ReviewConfig.decodeString("QemrZmi{Qship"), ReviewConfig.decodeString("eggiwwYwiv vix wyggiww"));
               }
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         String eventName = ReviewConfig.decodeString("ywivceggiww");
         AnalyticsTracker tracker = new AnalyticsTracker(eventName);
         // String.valueOf turns a null exception message into the text "null" instead of throwing.
         tracker.putParam(ReviewConfig.decodeString("ivvsv"), String.valueOf(error.getMessage()));
         EventReporter.EventReporterDefaults.report(tracker, false, 3);
      }
      return Unit.INSTANCE;
   }
}
