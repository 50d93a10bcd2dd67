/*
 * Holds two static Android helpers that share no state. copyToClipboard rebuilds a character array
 * from a shifted table, passes it to SystemServiceLookup and sets a plain-text clip on the
 * returned ClipboardManager. enableCleartextTraffic acts only when the API level is 23 and
 * cleartext traffic is off. It turns the policy on by reflection and, when report is true, records
 * the policy flag before and after the change in a RequestParams event that it then sends.
 */
package app.activity;

import app.config3.MapStore;

import logging.Logger;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import androidx.appcompat.widget.DB;

import kotlin.Lazy;
import app.service2.ApiLocator;
import app.strings.StringDecoder;
import unnamed.SystemServiceLookup;
import app.text.StringHelper;
import app.tracking3.RequestParams;

public final class AndroidCompatHelper {
   public static void copyToClipboard(Context context, String text) {
      // Each character from 33 through 127 in the nine-character table goes through DB.hW; a
      // negative result is lifted by 94 before 33 is added back. Characters outside that range are
      // copied unchanged.
      char[] chars = new char[9];
      for (int i = 0; i < 9; i++) {
         int c = "gpmtfsevh".charAt(i);
         if (c <= 127 && c >= 33) {
            int shifted = DB.hW(c, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         chars[i] = (char) c;
      }
      ClipboardManager manager = (ClipboardManager) SystemServiceLookup.getSystemService(chars, context);
      // A null manager skips the copy without error, and the clip carries no label, only the given
      // text.
      if (manager != null) {
         manager.setPrimaryClip(ClipData.newPlainText(null, text));
         if (manager.hasPrimaryClip()) {
            manager.getPrimaryClip().getItemAt(0).getText();
         }
      }
   }

   public static void enableCleartextTraffic(boolean report) {
      // only on API 23, where cleartext traffic is switched on through reflection
      if (Build.VERSION.SDK_INT == 23 && !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) {
         try {
            Logger logger = Logger.INSTANCE;
            Logger.info(StringDecoder.decodeString("ehetxivLxxt"), StringDecoder.decodeString("ehetxivLxxt"));
            RequestParams params;
            if (report) {
               // The event comes from ApiLocator.getService and is cast to RequestParams; its
               // first entry holds the policy flag as it was before the reflective call.
               Lazy api = ApiLocator.api;
               MapStore event = ApiLocator.getService(StringDecoder.decodeString("egxmsrcehetxivclxxt"));
               String key = StringDecoder.decodeString("tivz");
               String value = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() + StringDecoder.decodeString("");
               params = (RequestParams) event;
               params.put(key, value);
            } else {
               params = null;
            }
            // Looks up a one-boolean method of NetworkSecurityPolicy by its decoded name and calls
            // it on the singleton with true. A missing method or a refused call throws into the
            // catch block below.
            NetworkSecurityPolicy.class.getMethod(StringDecoder.decodeString("wixGpievxi|xXvejjmgTivqmxxih"), boolean.class)
                  .invoke(NetworkSecurityPolicy.getInstance(), Boolean.TRUE);
            // Only the reporting path reaches this with params set; it adds the flag read after
            // the call, so the sent event shows both states.
            if (params != null) {
               params.put(StringDecoder.decodeString("gyvvirx"),
                     NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() + StringDecoder.decodeString(""));
               params.send();
            }
         } catch (Exception e) {
            e.printStackTrace();
            Lazy api = ApiLocator.api;
            MapStore event = ApiLocator.getService(StringDecoder.decodeString("egxmsrcehetxivclxxt"));
            String key = StringDecoder.decodeString("ivvsv");
            String value = StringHelper.build("", new StringBuilder().append(e));
            ((RequestParams) event).put(key, value);
         }
      }
   }
}
