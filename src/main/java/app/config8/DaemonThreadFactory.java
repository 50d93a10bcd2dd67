/*
 * ThreadFactory that gives every thread it creates the same fixed name and makes it a daemon.
 */
package app.config8;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {

   @Override
   public final Thread newThread(Runnable runnable) {
      char[] chars = new char[14];
      // Rotates each printable ASCII character to decode the thread name.
      for (int index = 0; index < 14; index++) {
         int ch = "eksve1vxg1mrmx".charAt(index);
         if (ch <= 127 && ch >= 33) {
            ch -= 37;
            int shifted = ch % 94;
            if (shifted < 0) {
               shifted += 94;
            }

            ch = shifted + 33;
         }

         chars[index] = (char) ch;
      }

      String name = new String(chars);
      Thread thread = new Thread(runnable, name);
      // Daemon threads don't keep the JVM alive, so work still running on them is dropped once all
      // non-daemon threads end.
      thread.setDaemon(true);
      return thread;
   }
}
