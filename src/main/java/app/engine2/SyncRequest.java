/*
 * Persistent job host for the job named JobConstants.SYNC, holding one class-wide logger built
 * when the class loads.
 */
package app.engine2;

import text.ModelDescriber;

import androidx.appcompat.widget.DB;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.util.log.Logs;

import job.JobConstants;
import job.PersistentJobHost;

import java.util.List;

public final class SyncRequest extends PersistentJobHost {
   public static final String NAME = JobConstants.SYNC;
   public static final TaggedLogger LOGGER;

   static {
      LogWriter writer = Logs.getLogger();
      // Codes 33..127 in the seven-character literal are replaced by the DB.hW value, brought into
      // 0..93 if negative, then offset by 33, forming the logger name.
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

   /**
    * All three arguments pass straight to PersistentJobHost; this logger is distinct from the
    * static LOGGER.
    */
   public SyncRequest(String jobId, List urls, TaggedLogger logger) {
      super(jobId, urls, logger);
   }
}
