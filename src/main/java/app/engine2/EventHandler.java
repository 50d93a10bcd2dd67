/*
 * Job that gates event work on the shared RateLimiter held in the JobHostContext passed in.
 * evaluate always reports an active state, and computeDecision turns the limiter's answer into run
 * now, run after a wait, or stop. Its logger is built at class load, in the same way as the
 * request hosts.
 */
package app.engine2;

import text.ModelDescriber;

import androidx.appcompat.widget.DB;

import app.jobs.RetryDecision;
import app.jobs.StateCheck;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.ratelimit.AcquireResult;
import app.ratelimit.RateLimiter;
import app.util.log.Logs;

import job.JobConstants;
import app.jobs.AbstractJob;
import job.JobHostContext;

import jobs.JobTimestamp;

public final class EventHandler extends AbstractJob<JobTimestamp> {
   public static final String NAME = JobConstants.EVENT;
   public static final TaggedLogger LOGGER;

   static {
      LogWriter writer = Logs.getLogger();
      char[] cs = new char[7];
      for (int i = 0; i < 7; i++) {
         int charAt = "Xvegoiv".charAt(i);
         if (charAt <= 127 && charAt >= 33) {
            int shifted = DB.hW(charAt, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            charAt = shifted + 33;
         }
         cs[i] = (char) charAt;
      }
      String name = ModelDescriber.newString(cs, writer);
      LOGGER = new TaggedLogger(writer, name, NAME);
   }

   public EventHandler(TaggedLogger logger, String id) {
      super(logger, id);
   }

   @Override
   public final StateCheck evaluate(JobTimestamp event) {
      // The argument must be a JobHostContext at runtime; otherwise the cast throws
      // ClassCastException.
      JobHostContext host = (JobHostContext)event;
      return StateCheck.activeState();
   }

   @Override
   public final RetryDecision computeDecision(JobTimestamp event) {
      JobHostContext context = (JobHostContext)event;
      // A bypassed limiter means run now without taking a permit.
      if (context.handler.isBypassed()) {
         return RetryDecision.retryNow();
      } else {
         RateLimiter limiter = context.handler;
         // The lock is held on the limiter itself across tryAcquire and the reading of its result.
         synchronized(limiter) {
            AcquireResult result = limiter.tryAcquire(false);
            if (result.acquired) {
               return RetryDecision.retryNow();
            } else {
               // Example: not acquired but limited with waitMillis 5000 retries after 5000 ms;
               // neither acquired nor limited returns stop.
               return result.limited ? RetryDecision.retryAfter(result.waitMillis) : RetryDecision.stop();
            }
         }
      }
   }
}
