/*
 * Builds and runs the tracking runtime from one AppInfo. The constructor creates the rate limiter,
 * session state, profile controller, session tracker, profile manager and job scheduler, and
 * shares the same instances through a JobHostContext. It then fills a ServiceRegistry with plugin
 * info and modules and copies module and app values into the session params. launch must follow to
 * initialize the profile controller, register listeners and start the tracker and scheduler. Most
 * public entry points are synchronized on the engine, so job submission, flush, start and profile
 * updates do not interleave.
 */
package app.engine2;

import android.content.Context;

import app.loader2.LoadHandle;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.manifest.PluginInfo;
import app.profile2.Listener;
import app.profile2.ProfileManager;
import app.ratelimit.RateLimiter;
import app.session7.SessionState;
import app.session8.SessionListener;
import app.session8.SessionTracker;
import app.settings2.ProfileController;
import app.strings.ReviewConfig;
import app.tasks.Marker;
import app.tasks.TaskManager;
import app.tasks.UncaughtListener;
import app.util.log.Logs;

import job.JobHostContext;
import scheduling.Task;
import app.jobs.JobHost;

import jobs.JobScheduler;

import java.util.List;

import plugin.ServiceRegistry;

import unnamed.Logger2;

public final class Engine implements EngineHook, LoadHandle, UncaughtListener, SessionListener, Listener {
   public static final TaggedLogger LOGGER;
   public final AppInfo appInfo;
   public final RateLimiter rateLimiter;
   public final SessionState sessionState;
   public final ProfileController profileController;
   public final SessionTracker sessionTracker;
   public final ProfileManager profileManager;
   public final JobScheduler jobScheduler;

   public Engine(AppInfo appInfo) {
      this.appInfo = appInfo;
      // Removing before adding keeps the engine in the environment's listener list only once; the
      // cast requires environment to be a TaskManager.
      List listeners = ((TaskManager)appInfo.environment).listeners;
      listeners.remove(this);
      listeners.add(this);
      RateLimiter limiter = new RateLimiter();
      // The limiter starts with zero timestamps and no pending flag set.
      limiter.lastAcquired = 0L;
      limiter.nextAllowed = 0L;
      limiter.pending = false;
      this.rateLimiter = limiter;
      this.sessionState = new SessionState();
      Context ctx = this.appInfo.context;
      Marker mgr = this.appInfo.environment;
      long startTime = this.appInfo.startTime;
      this.profileController = new ProfileController(ctx, mgr, startTime);
      // The same SessionState instance goes to the tracker, the JobHostContext and later launch,
      // so changes made through any of them are seen by all.
      this.sessionTracker = new SessionTracker(this.profileController, this.appInfo, this.sessionState);
      this.profileManager = new ProfileManager(this.appInfo.environment);
      JobHostContext hostContext = new JobHostContext(this.profileController, this.appInfo, this.sessionState, this.sessionTracker, this.profileManager, this.rateLimiter);
      this.jobScheduler = new JobScheduler<>(this.appInfo.environment, hostContext);
      Context context = this.appInfo.context;
      ServiceRegistry registry = new ServiceRegistry(context);
      // Plugin info from AppInfo is applied first; the info loaded below replaces it only when it
      // is valid.
      if (this.appInfo.pluginInfo != null) {
         registry.setPluginInfo(this.appInfo.pluginInfo);
      }

      synchronized(registry) {
         // rotate printable ASCII back by four places
         char[] cs = new char[28];
         for (int i = 0; i < 28; i++) {
            int charAt = "gsq2osgleze2gsvi2FymphGsrjmk".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
               // Worked number: code 33 gives -4, which Java's % keeps negative, so 94 is added to
               // give 90 and the result is 123; codes outside 33..127 pass through.
               charAt -= 37;
               int shifted = charAt % 94;
               if (shifted < 0) {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
         }
         PluginInfo info = PluginInfo.load(context, new String(cs));
         if (info.valid) {
            registry.pluginInfo = info;
         }
      }

      // Registration runs defaults, optional, then extensions, and host and listener are set
      // before finish is called.
      registry.registerDefaults();
      registry.registerOptional();
      registry.registerExtensions();
      registry.setHost(this);
      registry.setListener(this);
      registry.finish();
      TaggedLogger logger = LOGGER;
      logger.info(ReviewConfig.decodeString("Vikmwxivih Qshypiw"));
      logger.info(registry.getModules());
      // The module list and states are copied into the session params only after the registry has
      // finished.
      this.sessionState.getParams().setModules(registry.getModules());
      this.sessionState.getParams().setModuleStates(registry.getModuleStates());
      this.sessionState.getParams().setVariant(appInfo.variant);
      this.sessionState.getParams().setInstallToken(appInfo.installToken);
      this.sessionState.getParams().setDeviceId(appInfo.deviceId);
      this.sessionState.getParams().setVersionCode(ReviewConfig.decodeString("64"));
      this.sessionState.getParams().setSessionId(appInfo.sessionId);
   }

   @Override
   public final synchronized void addListener(JobHost listener) {
      this.jobScheduler.addJob(listener);
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      StringBuilder builder = new StringBuilder();
      char[] cs = new char[19];
      for (int i = 0; i < 19; i++) {
         int charAt = "YrgeyklxI|gitxmsr0 ".charAt(i);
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
      String message = builder.append(new String(cs)).append(thread.getName()).toString();
      TaggedLogger logger = LOGGER;
      logger.error(message);
      logger.error(throwable);
   }

   @Override
   public final synchronized void flush() {
      this.jobScheduler.postFlush();
   }

   public final synchronized void launch() {
      // Debug mode is synced only when a version is set. When the stored flag says debug but this
      // run is not, expired state is cleared first, because setDebugMode would overwrite the
      // stored flag that triggers the clearing.
      if (this.appInfo.version != null) {
         if (this.profileController.getInstallStore().isDebugMode() && !this.appInfo.debug) {
            this.profileController.clearExpiredState();
         }

         this.profileController.getInstallStore().setDebugMode(this.appInfo.debug);
      }

      // The controller is initialized before listeners are registered and before the tracker and
      // scheduler start.
      this.profileController.initialize(this.appInfo, this.sessionState, this.profileManager, this.rateLimiter);
      List listeners = this.profileManager.listeners;
      // Remove then add keeps a single registration even if launch runs more than once.
      listeners.remove(this);
      listeners.add(this);
      this.sessionTracker.setListener(this);
      this.sessionTracker.start();
      this.jobScheduler.start();
      TaggedLogger logger = LOGGER;
      // Logs whether the install store reports a first run, then the device id together with its
      // source.
      Logs.info(logger, new StringBuilder().append(ReviewConfig.decodeString("Xlmw ")).append(ReviewConfig.decodeString(this.profileController.getInstallStore().isFirstRun() ? "mw" : "mw rsx")).append(ReviewConfig.decodeString(" xli jmvwx xvegoiv WHO peyrgl")).toString());
      Logs.debug(logger, ReviewConfig.decodeString("Xli osgleze hizmgi mh mw ") + Logger2.describe(this.profileController.getInstallStore().getDeviceId(), this.profileController.getInstallStore().getDeviceIdSource()));
   }

   @Override
   public final synchronized void onProfileChanged() {
      // Copies the profile's current filters into the session state so that later filter checks
      // there use them.
      this.sessionState.setNonInitExcludedKeys(this.profileManager.getNonInitExcludedKeys());
      this.sessionState.setSuppressedEventTypes(this.profileManager.getSuppressedEventTypes());
   }

   @Override
   public final Context getContext() {
      return this.appInfo.context;
   }

   @Override
   public final synchronized void shutdown() {
   }

   @Override
   public final synchronized void start() {
      // Passes the engine itself as the host for the controller's start.
      this.profileController.start(this);
   }

   @Override
   public final synchronized void addContract(Task contract) {
      this.jobScheduler.submitTask(contract);
   }

   static {
      LogWriter loggerInstance = Logs.getLogger();
      String loggerName = ReviewConfig.decodeString("Xvegoiv");
      String loggerTag = ReviewConfig.decodeString("Gsrxvsppiv");
      // getClass on a null writer throws NullPointerException here, before the logger is built.
      loggerInstance.getClass();
      LOGGER = new TaggedLogger(loggerInstance, loggerName, loggerTag);
   }
}
