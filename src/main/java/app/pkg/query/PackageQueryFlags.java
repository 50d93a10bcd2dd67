/*
 * Supplies a ResolveInfoFlags object with no flag bits set, for package manager queries that take
 * that type.
 */
package app.pkg.query;

import android.content.pm.PackageManager;

public final class PackageQueryFlags {
   public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
      return PackageManager.ResolveInfoFlags.of(0L);
   }
}
