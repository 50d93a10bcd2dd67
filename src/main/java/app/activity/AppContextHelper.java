/*
 * Keeps a fixed set of decoded short codes and resolves the app language from the best available
 * Context.
 */
package app.activity;

import app.core3.AppApplication;
import app.device.LocaleUtil;
import app.strings.StringDecoder;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import CollectionUtil.ArrayHelper;

public final class AppContextHelper {
   /**
    * Built once at class load from fifteen decoded strings.
    */
   public static final Set<String> codes = ArrayHelper.toSet(new String[]{StringDecoder.decodeString("xv"), StringDecoder.decodeString("ik"), StringDecoder.decodeString("qe"),
         StringDecoder.decodeString("w}"), StringDecoder.decodeString("h~"), StringDecoder.decodeString("ns"), StringDecoder.decodeString("pf"), StringDecoder.decodeString("we"), StringDecoder.decodeString("mu"),
         StringDecoder.decodeString("yei"), StringDecoder.decodeString("ue"), StringDecoder.decodeString("fl"), StringDecoder.decodeString("o{"), StringDecoder.decodeString("sq"), StringDecoder.decodeString("e~")});

   public static String getLocalLang() {
      Map<String, String> aliases = LocaleUtil.localeAliases;
      // Prefers the activity that ActivityTracker2 holds as current; when none is set, the
      // application instance is used for the language lookup instead.
      Context context = ActivityTracker2.currentActivity;
      if (context == null) {
         context = AppApplication.instance;
      }
      return LocaleUtil.getAppLanguage(context);
   }
}
