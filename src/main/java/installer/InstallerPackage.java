package installer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Caches the installer package name in a static field. Empty means unresolved, so an app with no
 * installer is looked up again on every call.
 */
public final class InstallerPackage {
   public static String installerName;

   static {
      char[] empty = new char[0];
      installerName = new String(empty);
   }

   public static String getInstallerName(Context context) {
      String pkg;
      try {
         if (installerName.length() > 0) {
            return installerName;
         }
         String packageName = context.getPackageName();
         PackageManager packageManager = context.getPackageManager();
         // API 30 and later use getInstallSourceInfo. Older versions, or a null result there, fall
         // back to getInstallerPackageName.
         if (Build.VERSION.SDK_INT >= 30) {
            pkg = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
         } else {
            pkg = null;
         }

         if (pkg == null) {
            pkg = packageManager.getInstallerPackageName(packageName);
         }

         String resolved;
         if (pkg == null) {
            char[] empty = new char[0];
            resolved = new String(empty);
         } else {
            resolved = pkg;
         }

         installerName = resolved;
      } catch (PackageManager.NameNotFoundException e) {
         char[] empty = new char[0];
         pkg = new String(empty);
      }
      if (pkg == null) {
         char[] empty = new char[0];
         pkg = new String(empty);
      }
      return pkg;
   }
}
