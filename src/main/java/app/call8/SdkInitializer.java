/*
 * Coroutine that configures and starts the NIM client SDK and, for a full initialization, wires up
 * message handling. It marks NimSdkInitGate as started, looks up a string on the IO dispatcher,
 * and uses it for the SDK storage path and kit setup. It then builds SDKOptions and an optional
 * LoginInfo from stored preferences, and calls NIMClient.config. After an optional 80 ms delay, it
 * runs SdkReadyJob on the main dispatcher, which may call initSDK and marks the gate ready. Only
 * after that does it register the listener and, when fullInit is true, the parsers, observers,
 * signal collection and broadcast receiver.
 */
package app.call8;

import android.content.Context;
import android.content.IntentFilter;

import app.activity.AppInfo;
import logging.Logger;
import app.strings.StringDecoder;
import config.DebugConfig;
import app.chat4.MessageRepository;
import app.context.ContextHolder;
import app.core2.ContextLookupTask;
import app.coroutine2.AppScopes;
import app.chat4.ChatMessageFilter;
import flags.AppFlags;
import app.game.LayoutUtils;
import app.message.CustomAttachParser;
import app.offline.GarveFenHelper;
import registry.ListenerRegistry;
import registry.RegistryListener;
import app.screen.ScreenMetrics;
import app.msg.signal.CustomNotificationObserver;
import signal.SignalCollectJob;
import signaling.SignalRepository;
import signaling.SignalRepositoryHolder;
import app.storage.PrefsStore;
import app.strings.ReviewConfig;
import text.BooleanAppender;
import unnamed.LogBuilder;
import unnamed.LogLine;
import app.userinfo.NimUserInfoProvider;

import com.netease.nim.base.common.NimHelper;
import com.netease.nim.base.common.NimSdkInitGate;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class SdkInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point: 0 at start, 1 after the IO lookup, 2 after the delay, 3 after SdkReadyJob has
    * finished.
    */
   public int label;
   /**
    * Holds the looked-up string across suspensions at labels 2 and 3, because locals are lost each
    * time the method returns COROUTINE_SUSPENDED.
    */
   public String lookupValue;
   public final Context context;
   /**
    * When false, the delay, the initSDK call in SdkReadyJob and every registration in the final
    * fullInit block are skipped, but config, the ready mark and the listener still run.
    */
   public final boolean fullInit;

   public SdkInitializer(Context context, boolean fullInit, Continuation<? super SdkInitializer> kContinuation) {
      super(2, (Continuation) kContinuation);
      this.context = context;
      this.fullInit = fullInit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> kContinuation) {
      return (Continuation<Unit>) (Continuation) (new SdkInitializer(this.context, this.fullInit, (Continuation<? super SdkInitializer>)kContinuation));
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((SdkInitializer) (Object) this.create((CoroutineScope)scope, (Continuation<? super SdkInitializer>)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      String lookupValue;
      // Coroutine state machine: label holds the resume point.
      finish: {
         dispatchReady: {
            Object lookupResult;
            switch(this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  NimSdkInitGate.INSTANCE.markStarted();
                  Context lookupContext = this.context;
                  this.label = 1;
                  // If withContext suspends, the method returns here and is re-entered later with
                  // label 1 and the lookup result as result.
                  lookupResult = BuildersKt.withContext(Dispatchers.getIO(), new ContextLookupTask(lookupContext, null), this);
                  if (lookupResult == suspended) {
                     return suspended;
                  }
                  break;
               case 1:
                  ResultKt.throwOnFailure(result);
                  lookupResult = result;
                  break;
               case 2:
                  lookupValue = this.lookupValue;
                  ResultKt.throwOnFailure(result);
                  // Resuming after the delay skips the option building and config, and jumps
                  // straight to the main-dispatcher step.
                  break dispatchReady;
               case 3:
                  lookupValue = this.lookupValue;
                  ResultKt.throwOnFailure(result);
                  // Resuming after SdkReadyJob jumps past both earlier blocks to the registration
                  // code.
                  break finish;
               default:
                  // Shift-decode the obfuscated literal.
                  char[] messageChars = new char[47];
                  for (int i = 0; i < 47; i++) {
                     int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                     // Only characters from 33 to 127 are shifted down by 37 and wrapped into 33
                     // to 126. Others, such as a space, are copied unchanged.
                     if (code <= 127 && code >= 33) {
                        code -= 37;
                        int wrapped = code % 94;
                        if (wrapped < 0) {
                           wrapped += 94;
                        }
                        code = wrapped + 33;
                     }
                     messageChars[i] = (char) code;
                  }
                  throw new IllegalStateException(new String(messageChars));
            }

            // The lookup result must be a String, otherwise this cast throws ClassCastException.
            lookupValue = (String)lookupResult;
            Context appContext = this.context;
            SDKOptions options = new SDKOptions();
            boolean debug = DebugConfig.isDebug();
            Boolean flag = AppFlags.enabled;
            String encryptedAppKey = NotifierConfig.ralraTiaService.getEncryptedAppKey();
            String packageName = AppInfo.getPackageName(appContext);
            // The key is decoded with the running package name as a second input, so the result
            // depends on the installed package.
            options.appKey = StringDecoder.decode(encryptedAppKey, packageName);
            String optionsTag = ReviewConfig.decodeString("RmqWHOStxmsrGsrjmk");
            LogBuilder.logWith("0ettOi}A",
                  new StringBuilder().append(ReviewConfig.decodeString("mwHifykA")).append(false).append(ReviewConfig.decodeString("0mwVipiewiTokReqiA"))
                  .append(flag), encryptedAppKey, Logger.INSTANCE, optionsTag);
            options.userInfoProvider = NimUserInfoProvider.instance;
            options.preloadAttach = true;
            // The width factor is 33/64. For a 1080 px screen, 1080 × 0.515625 = 556.875, which
            // the cast truncates to 556.
            options.thumbnailSize = (int)(0.515625D * (double)ScreenMetrics.screenWidth);
            // The storage root joins a fixed prefix with a path segment derived from the looked-up
            // value, so the SDK storage location changes with that value.
            options.sdkStorageRootPath = LayoutUtils.concat("3rmq", BooleanAppender.toPathSegment(lookupValue));
            options.messageNotifierCustomization = NotifierConfig.categoryNotifier;
            options.sessionReadAck = true;
            options.animatedImageThumbnailEnabled = true;
            options.asyncInitSDK = true;
            options.reducedIM = false;
            options.checkManifestConfig = false;
            options.enableTeamMsgAck = false;
            options.shouldConsiderRevokedMessageUnreadCount = true;
            MixPushConfig pushConfig = new MixPushConfig();
            char[] certificateChars = new char[15];
            for (int i = 0; i < 15; i++) {
               int code = "jgqcoels}eevcZ5".charAt(i);
               if (code <= 127 && code >= 33) {
                  code -= 37;
                  int wrapped = code % 94;
                  if (wrapped < 0) {
                     wrapped += 94;
                  }
                  code = wrapped + 33;
               }
               certificateChars[i] = (char) code;
            }
            pushConfig.fcmCertificateName = new String(certificateChars);
            options.mixPushConfig = pushConfig;
            options.useXLog = false;
            // File logging is on exactly when DebugConfig reports non-debug.
            options.openLog = !debug;
            options.consoleLogEnabled = false;
            PrefsStore prefs = GarveFenHelper.getPreferences();
            char[] keyChars = new char[13];
            for (int i = 0; i < 13; i++) {
               int code = "hmwefpice{eoi".charAt(i);
               if (code <= 127 && code >= 33) {
                  code -= 37;
                  int wrapped = code % 94;
                  if (wrapped < 0) {
                     wrapped += 94;
                  }
                  code = wrapped + 33;
               }
               keyChars[i] = (char) code;
            }
            // If the preference key has never been written, the default true is used.
            Boolean disableAwake = prefs.getBoolean(new String(keyChars), true);
            options.disableAwake = disableAwake;
            Logger.info(ReviewConfig.decodeString("RmqWHOStxmsrGsrjmk"), ReviewConfig.decodeString("hu1rmq hmwefpiE{eoiA") + disableAwake);
            options.reportIgnoredMessage = true;
            Context configContext = this.context;
            String account = GarveFenHelper.getPreferences().getString(ReviewConfig.decodeString("eggsyrx"), ReviewConfig.decodeString(""));
            Logger.info(ReviewConfig.decodeString("RmqTvijivirgiw"), ReviewConfig.decodeString("kixYwivEggsyrxA") + account);
            // An empty stored account is turned into null, so it counts the same as a missing one.
            if (account.isEmpty()) {
               account = null;
            }
            String token = GarveFenHelper.getPreferences().getString(ReviewConfig.decodeString("xsoir"), ReviewConfig.decodeString(""));
            if (token.isEmpty()) {
               token = null;
            }
            String entranceTag = ReviewConfig.decodeString("RmqIrxvergi");
            LogLine.logValue("rmq ymhA", new StringBuilder(), account, entranceTag);
            LoginInfo info;
            // LoginInfo is built only when both account and token are non-empty. Otherwise config
            // receives null, and NimUIKit's account is left unchanged.
            if (account != null && account.length() != 0 && token != null && token.length() != 0) {
               NimUIKit.setAccount(account);
               info = new LoginInfo(account, token);
            } else {
               info = null;
            }
            // Config runs here, before SdkReadyJob calls NIMClient.initSDK, which keeps config
            // ahead of init.
            NIMClient.config(configContext, info, options);
            if (this.fullInit) {
               this.lookupValue = lookupValue;
               this.label = 2;
               // The delay only happens on the full path. Resumption comes back at label 2 with
               // lookupValue restored from the field.
               if (DelayKt.delay(80L, this) == suspended) {
                  return suspended;
               }
            }
         }

         MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
         // SdkReadyJob runs on the main dispatcher and receives fullInit, which decides whether it
         // calls initSDK.
         SdkReadyJob readyJob = new SdkReadyJob(this.fullInit, null);
         this.lookupValue = lookupValue;
         this.label = 3;
         if (BuildersKt.withContext(mainDispatcher, readyJob, this) == suspended) {
            return suspended;
         }
      }

      // The contains check stops an equal listener from being added twice. CopyOnWriteArrayList
      // lets other threads iterate while this adds.
      ImRegistryListener registryListener = new ImRegistryListener();
      CopyOnWriteArrayList<RegistryListener> listeners = ListenerRegistry.listeners;
      if (!listeners.contains(registryListener)) {
         listeners.add(registryListener);
      }

      if (this.fullInit) {
         LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(true);
         MsgService msgService = NimHelper.msgService();
         // NimHelper can return null services. Each registration is then silently skipped, and the
         // rest of initialization continues.
         if (msgService != null) {
            msgService.registerCustomAttachmentParser(new CustomAttachParser());
         }

         MsgServiceObserve observe = NimHelper.msgServiceObserve();
         if (observe != null) {
            observe.observeReceiveMessage(MessageRepository.receiveObserver, true);
         }

         // The filter is given the time at this point in initialization.
         long currentTimeMillis = System.currentTimeMillis();
         MsgService filterService = NimHelper.msgService();
         if (filterService != null) {
            filterService.registerIMMessageFilter(new ChatMessageFilter(currentTimeMillis));
         }

         MsgServiceObserve notificationObserve = NimHelper.msgServiceObserve();
         if (notificationObserve != null) {
            notificationObserve.observeCustomNotification(new CustomNotificationObserver(), true);
         }

         SignalRepository repository = (SignalRepository) SignalRepositoryHolder.instance.getValue();
         // Signal collection is launched on the app scope without waiting for it, so this
         // coroutine finishes while collection keeps running.
         BuildersKt.launch(AppScopes.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignalCollectJob(repository, null));
         ImKitInitializer.initKitFramework(this.context, lookupValue);
         // The receiver is taken from the holder before ReceiverManager.initialize runs, then
         // registered for the single decoded action.
         ActionReceiver receiver = ReceiverManager.Holder.INSTANCE.receiver;
         ReceiverManager.initialize();
         char[] actionChars = new char[36];
         for (int i = 0; i < 36; i++) {
            int code = "erhvsmh2mrxirx2egxmsr2PSGEPIcGLERKIH".charAt(i);
            if (code <= 127 && code >= 33) {
               code -= 37;
               int wrapped = code % 94;
               if (wrapped < 0) {
                  wrapped += 94;
               }
               code = wrapped + 33;
            }
            actionChars[i] = (char) code;
         }
         IntentFilter filter = new IntentFilter(new String(actionChars));
         ContextHolder.getContext().registerReceiver(receiver, filter);
         // The flag is set only at the end of the full path, after the receiver is registered.
         ImKitInitializer.initialized = true;
      }

      return Unit.INSTANCE;
   }
}
