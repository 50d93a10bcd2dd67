/*
 * Immutable pair that holds a user config object and a token string, both set once in the
 * constructor.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData;

public final class ConfigToken {
   public final UserConfigData config;
   public final String token;

   public ConfigToken(UserConfigData config, String token) {
      this.config = config;
      this.token = token;
   }
}
