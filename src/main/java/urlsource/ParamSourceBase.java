package urlsource;

import app.attribution.AttributionInfo;

import java.util.HashMap;
import java.util.Map;

import textutil.StringUtils;

/**
 * Base for url-backed attribution info. The raw url doubles as the ad id, and params are parsed
 * lazily.
 */
public abstract class ParamSourceBase implements AttributionInfo {
   public String url;
   public Map<String, String> params;

   public ParamSourceBase(String url) {
      this.url = url;
   }

   @Override
   public final String getAdId() {
      return this.url;
   }

   public abstract HashMap<String, String> parseParams();

   public final String lookup(String key) {
      Map<String, String> current = this.params;
      // Params are parsed on first lookup and again whenever the stored map is null or empty. An
      // url that yields no pairs is therefore re-parsed on every lookup.
      if (current == null || current.isEmpty()) {
         this.params = this.parseParams();
      }

      // A blank key returns null, but only after parsing has already run.
      boolean blank = StringUtils.isBlank(key);
      String value = null;
      if (!blank) {
         Map<String, String> loaded = this.params;
         if (loaded != null && !loaded.isEmpty()) {
            Map<String, String> latest = this.params;
            if (latest != null) {
               value = latest.get(key);
            }
         }
      }

      return value;
   }
}
