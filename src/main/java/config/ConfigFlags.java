package config;

import java.util.Map;

public final class ConfigFlags {
   public final boolean enabled;
   public final Map<String, String> extras;
   public final boolean verbose;
   public final boolean retry;

   /**
    * The parameter order (enabled, verbose, retry, extras) differs from the field order, so
    * callers must follow this signature.
    */
   public ConfigFlags(boolean enabled, boolean verbose, boolean retry, Map<String, String> extras) {
      this.enabled = enabled;
      this.verbose = verbose;
      this.retry = retry;
      this.extras = extras;
   }
}
