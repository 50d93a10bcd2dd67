/*
 * Holds start-up values as final fields; Engine reads them while building its parts.
 */
package app.engine2;

import android.content.Context;

import app.manifest.PluginInfo;
import app.tasks.Marker;

public final class AppInfo {
   public final long startTime;
   public final Context context;
   public final String appKey;
   public final String version;
   public final String variant;
   /**
    * Engine casts this to TaskManager, so any other Marker makes the Engine constructor throw
    * ClassCastException.
    */
   public final Marker environment;
   public final String deviceId;
   public final String sessionId;
   public final boolean debug;
   public final String installToken;
   public final PluginInfo pluginInfo;

   public AppInfo(long startTime, Context context, String appKey, String version, Marker environment, String deviceId, String sessionId, boolean debug, String installToken, PluginInfo pluginInfo) {
      this.startTime = startTime;
      this.context = context;
      this.appKey = appKey;
      this.version = version;
      // Not a constructor argument: always null here, and Engine copies it into the session params
      // as is.
      this.variant = null;
      this.environment = environment;
      this.deviceId = deviceId;
      this.sessionId = sessionId;
      this.debug = debug;
      this.installToken = installToken;
      this.pluginInfo = pluginInfo;
   }

   public final Context getContext() {
      return this.context;
   }
}
