package app.anim;

import Builders.CharArrayAppender;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.DB;

import app.config3.ConfigSource;
import app.core2.AppConfigResolver;
import app.config.api.IdentityProvider;

import com.syradex.lite.vibe.app.DatingApplication;

public final class UserAgentProvider implements IdentityProvider {
   public final ConfigSource configSource;
   public final String versionName;

   public UserAgentProvider(DatingApplication application) {
      String version = null;

      try {
         PackageManager packageManager = application.getPackageManager();
         String packageName = application.getPackageName();
         PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
         if (packageInfo != null) {
            version = packageInfo.versionName;
         }
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      this.versionName = version;
      this.configSource = AppConfigResolver.getConfig();
   }

   @Override
   public final String getIdentity() {
      StringBuilder builder = new StringBuilder();
      char[] chars = new char[13];

      for(int i = 0; i < 13; ++i) {
         int original = "ccccwmkrexyvi".charAt(i);
         int decoded = original;
         if (original <= 127) {
            decoded = original;
            if (original >= 33) {
               decoded = DB.hW(original, '!', '\u0004', 94);
               if (decoded < 0) {
                  decoded += '^';
               }

               decoded += '!';
            }
         }

         chars[i] = (char)decoded;
      }

      CharArrayAppender.appendChars(chars, builder);
      builder.append(this.versionName);
      builder.append(this.configSource.getBaseUrl());
      return builder.toString();
   }
}
