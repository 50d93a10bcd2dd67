/*
 * Sends a diagnostic event's attributes to a service on a coroutine, after a health check. The
 * static block resolves a Logger from RalraTia. It tries a cached instance first; otherwise it
 * instantiates the registered class and caches it. If nothing is found, class initialization
 * fails. runSync launches a SyncTask. The task checks health, logs the event, merges the
 * attributes into the looked-up service and sends them. Any failure is logged with its stack trace
 * instead of propagating.
 */
package app.sync;

import app.service2.ApiLocator;
import app.config3.Logger;
import app.config3.MapStore;
import app.game.AppUtils;
import app.health.HealthCheck;
import app.tracking3.RequestParams;
import nestedmap.NestedConcurrentMap;
import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import com.syradex.lib.ralratia.RalraTia;

import java.util.Map;

import qFu.pw_2;

import app.utils.Ax_2;
import app.utils.Cs;
import app.utils.Q5;

import qp5.kg_2;
import qp5.mi;
import kotlin.Unit;

import quN.g2;

public final class SyncRunner {
   /**
    * Assigned once in the static block, and never null after initialization succeeds.
    */
   public static final Logger logger;

   static {
      // Decodes the service name by rotating printable ASCII characters
      char[] nameChars = new char[19];
      for (int index = 0; index < 19; index++) {
         int code = "ccettcnsmrxchijeypx".charAt(index);
         // Codes 33..127 are shifted back by 4 within the 94-code range. For example, 40 becomes
         // 36.
         if (code <= 127 && code >= 33) {
            code -= 37;
            int shifted = code % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            code = shifted + 33;
         }
         nameChars[index] = (char) code;
      }
      String serviceName = new String(nameChars);
      Logger found = null;
      try {
         RalraTia ralraTia = RalraTia.getInstance();
         NestedConcurrentMap cache = ralraTia.getSoftRouterInstanceMap();
         Object cached;
         // With no instance map, the lookup skips the cache and goes to the router map.
         if (cache != null) {
            cached = cache.get(Logger.class, serviceName);
         } else {
            cached = null;
         }
         // A cached value of another type is treated as absent.
         Logger service = (Logger) (!(cached instanceof Logger) ? null : cached);
         if (service == null) {
            Class implementation = (Class) ralraTia.getRoutersMap().get(Logger.class, serviceName);
            Object instance;
            if (implementation != null) {
               // newInstance needs an accessible no-argument constructor. Any throwable from it is
               // caught below and printed, leaving found null.
               instance = implementation.newInstance();
            } else {
               instance = null;
            }
            service = (Logger) (!(instance instanceof Logger) ? null : instance);
            if (service != null) {
               NestedConcurrentMap serviceCache = ralraTia.getSoftRouterInstanceMap();
               if (serviceCache != null) {
                  // The new instance is cached, so later lookups under the same name reuse it.
                  serviceCache.put(Logger.class, serviceName, service);
               }
            }
         }
         found = service;
      } catch (Throwable e) {
         e.printStackTrace();
      }
      // The exception fails class initialization, so runSync and the logger field are unusable
      // from then on.
      if (found == null) {
         String message = MessageBuilder2.build("Riih mqtp ", new StringBuilder(), Logger.class, " mrxivjegi");
         throw new IllegalStateException(message.toString());
      }
      logger = found;
   }

   public static void runSync(DiagnosticInfo info) {
      // Coroutine body taking a scope and a continuation. create copies the scope into a new
      // instance before invokeSuspend runs.
      final class SyncTask extends g2 implements pw_2 {
         private Object savedScope;

         public SyncTask(kotlin.coroutines.Continuation<? super SyncTask> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
         }

         @Override
         public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
            SyncTask task = new SyncTask((kotlin.coroutines.Continuation) continuation);
            task.savedScope = value;
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) task;
         }

         @Override
         public final Object invoke(Object scope, Object continuation) {
            // Each call builds a fresh task and starts it with Unit.
            return ((SyncTask) (Object) create((Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            mi.u(result);
            Cs scope = (Cs) savedScope;
            DiagnosticInfo event = info;
            Object outcome;
            try {
               // The health check is read when the task runs, not when runSync is called.
               Object value = ((ValueHolder) DiagnosticInfo.healthCheck.getValue()).value;
               // A null holder value means no health check is configured.
               HealthCheck healthCheck = (HealthCheck) (value == null ? null : value);
               // Sends only when no health check is configured or it passes
               if (healthCheck == null || healthCheck.isHealthy()) {
                  SyncRunner.logger.d(ReviewConfig.decodeString("FmVitsvxQerekiv"), ReviewConfig.decodeString("egxmsrA") + event.getName() + ReviewConfig.decodeString(" 1B ") + event.getAttributes());
                  // The service is looked up by event name and cast to RequestParams. A
                  // ClassCastException here is caught and logged like any other failure.
                  MapStore store = ApiLocator.getService(event.getName());
                  Map<String, String> attributes = event.getAttributes();
                  RequestParams params = (RequestParams) store;
                  params.putAll(attributes);
                  params.send();
               }
               outcome = Unit.INSTANCE;
            } catch (Throwable e) {
               // Any throwable from the check, lookup or send is wrapped in kg_2.aK instead of
               // escaping the coroutine.
               outcome = new kg_2.aK(e);
            }
            Throwable error = kg_2.u(outcome);
            if (error != null) {
               Logger errorLogger = SyncRunner.logger;
               // Decodes the log tag by rotating printable ASCII characters
               char[] tagChars = new char[15];
               for (int index = 0; index < 15; index++) {
                  int code = "FmVitsvxQerekiv".charAt(index);
                  if (code <= 127 && code >= 33) {
                     code -= 37;
                     int shifted = code % 94;
                     if (shifted < 0) {
                        shifted += 94;
                     }
                     code = shifted + 33;
                  }
                  tagChars[index] = (char) code;
               }
               // The failure is only logged. The task still returns Unit, so the caller sees no
               // error.
               errorLogger.e(new String(tagChars), AppUtils.stackTraceOf(error));
            }
            return Unit.INSTANCE;
         }
      }
      // The task is created with a null continuation; create then makes the instance that actually
      // runs.
      qOz.gK.fg(Ax_2.u(Q5.u), null, null, new SyncTask(null), 3);
   }
}
