/*
 * Immutable settings value holding a url string, priority, optional ViewGroup container, enabled
 * flag and mode, with state always 0.
 */
package app.config8;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class LayoutConfig {
   public final String url;
   public final int priority;
   public final ViewGroup container;
   public final boolean enabled;
   public final int mode;
   public final int state;

   // Bits in defaultsMask select the default value for the matching argument.
   public LayoutConfig(String url, int priority, FrameLayout container, boolean enabled, int mode, int defaultsMask) {
      // url is never defaulted; for example, mask 6 resets only priority and container and keeps
      // enabled and mode as passed.
      if ((defaultsMask & 2) != 0) {
         priority = 0;
      }

      if ((defaultsMask & 4) != 0) {
         container = null;
      }

      if ((defaultsMask & 8) != 0) {
         enabled = false;
      }

      if ((defaultsMask & 16) != 0) {
         mode = 0;
      }

      this.url = url;
      this.priority = priority;
      this.container = container;
      this.enabled = enabled;
      this.mode = mode;
      this.state = 0;
   }
}
