package urlsource;

import androidx.appcompat.widget.DB;

import app.entry.AppEntry;
import app.fields.AppHelper;
import app.resource.OfflineResources;
import app.strings.ReviewConfig;

import java.util.HashMap;

import textutil.StringUtils;
import textutil.StringUtils2;

/**
 * Attribution info whose network and campaign come from key lookups in parameters parsed from the
 * url.
 */
public final class DefaultUrlSource extends ParamSourceBase {
   public DefaultUrlSource(String url) {
      super(url);
   }

   @Override
   public final int getSdkCode() {
      // Fixed SDK code. ParamUrlSource instead returns the code passed to it.
      return 60001;
   }

   @Override
   public final String getNetwork() {
      // shift each printable ASCII character to recover the key
      char[] chars = new char[3];
      for (int i = 0; i < 3; i++) {
         int ch = "tyf".charAt(i);
         if (ch <= 127 && ch >= 33) {
            int shifted = DB.hW(ch, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            ch = shifted + 33;
         }
         chars[i] = (char) ch;
      }
      // lookup parses params on first use, so this may trigger parseParams.
      return this.lookup(new String(chars));
   }

   @Override
   public final String getCampaign() {
      // shift each printable ASCII character to recover the key
      char[] chars = new char[6];
      for (int i = 0; i < 6; i++) {
         int ch = "wyftyf".charAt(i);
         if (ch <= 127 && ch >= 33) {
            int shifted = DB.hW(ch, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            ch = shifted + 33;
         }
         chars[i] = (char) ch;
      }
      return this.lookup(new String(chars));
   }

   @Override
   public final HashMap<String, String> parseParams() {
      String url = this.url;
      // A null or blank url gives null params, so every lookup returns null.
      if (url == null || StringUtils.isBlank(url)) {
         return null;
      }

      String current = this.url;
      // The url is decoded only when it both starts and ends with these markers. this.url is
      // overwritten, so getAdId returns the decoded form afterwards.
      if (current != null && current.startsWith(ReviewConfig.decodeL8S("!"))) {
         String latest = this.url;
         if (latest != null && StringUtils2.endsWith(latest, ReviewConfig.decodeL8S("#"), false)) {
            this.url = AppHelper.urlDecode(this.url);
         }
      }

      return AppEntry.parseParams(this.url, new OfflineResources());
   }
}
