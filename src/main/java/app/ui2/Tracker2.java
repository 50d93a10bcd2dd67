/*
 * Assembles a device-and-app report, logs it, encrypts it and sends it with retries. track runs
 * the chain under a lock on the singleton. buildParams yields a flat list: action, device id,
 * epoch seconds, then alternating keys and values. signParams logs that list, toJson turns it into
 * a one-element JSON array, and buildCookieList wraps a timestamp, a random UUID and the encrypted
 * JSON as named pairs. sendReport reads those three pairs back by name into request headers and
 * executes a DecryptRequest. retryCount is the only per-instance state: track resets it and each
 * failed send increases it.
 */
package app.ui2;

import app.network.ApiRequest;
import app.network.Request2;
import app.network.ResponseCallback;
import app.offline.GarveFenHelper;
import app.pay.PayManager;
import app.pay.request.DecryptRequest;
import app.store.DeviceInfo2;
import app.store.Logger;
import app.strings.ReviewConfig;
import app.utils.CommonUtils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import pay.config.StatusResponse;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LogHelper;

public final class Tracker2 {
   public static Tracker2 instance;
   /**
    * Log tag for every Logger call in this class, built once in the static block below from a
    * nine-character literal.
    */
   public static final Logger.LogTag signKey;
   /**
    * Counts failed attempts of the current report; track sets it to zero, and onError stops
    * resending once it reaches three.
    */
   public int retryCount;

   static {
      // Rotates printable ASCII characters within the 33..126 range
      char[] chars = new char[9];
      for (int i = 0; i < 9; i++) {
         int c = "Erep}xmgw".charAt(i);
         if (c <= 127 && c >= 33) {
            // Codes 33..127 go through DB.hW with 33, 4 and 94; a negative result is raised by 94
            // before 33 is added back. Any other code is copied unchanged.
            int shifted = DB.hW(c, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         chars[i] = (char) c;
      }
      signKey = new Logger.LogTag(new String(chars));
   }

   /**
    * Callers must pass extras as alternating key/value entries with String keys. An odd length
    * throws ArrayIndexOutOfBoundsException at extras[i + 1], and a non-String key throws
    * ClassCastException.
    */
   public static ArrayList buildParams(Context context, String action, Object[] extras) {
      ArrayList list = new ArrayList();
      list.add(action);
      list.add(DeviceInfo2.getCachedDeviceId(context));
      // Stores seconds, not milliseconds: 1234567 ms becomes "1234" by integer division.
      list.add(String.valueOf(System.currentTimeMillis() / 1000L));

      for(int i = 0; i < extras.length; i += 2) {
         Object key = extras[i];
         Object value = extras[i + 1];
         // A null value is replaced by a fixed string, so every key still gets a partner and the
         // list stays paired.
         if (value == null) {
            // Rotates printable ASCII characters within the 33..126 range
            char[] chars = new char[4];
            for (int j = 0; j < 4; j++) {
               int c = "rypp".charAt(j);
               if (c <= 127 && c >= 33) {
                  // Subtracting 37, taking the remainder mod 94 and adding 33 moves the code four
                  // places down inside 33..126. For 33 this gives -4, then 90 after the negative
                  // fix, then 123.
                  c -= 37;
                  int shifted = c % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[j] = (char) c;
            }
            value = new String(chars);
         }

         list.add((String)key);
         if (value instanceof String) {
            list.add((String)value);
         } else {
            // Non-String values are stored through toString, so numbers and booleans arrive as
            // text.
            list.add(value.toString());
         }
      }

      list.add(ReviewConfig.decodeString("te}cwhoczivcreqi"));
      list.add(ReviewConfig.decodeString("82725"));
      list.add(ReviewConfig.decodeString("te}cwhoczivcgshi"));
      list.add(GarveFenHelper.formatVersion(ReviewConfig.decodeString("82725")));
      String appLabel = DeviceInfo2.getAppLabel(context);
      // Each optional pair below is appended only when its value is non-empty, so the list length
      // varies by device, but entries after index 2 always come in key/value twos.
      if (!TextUtils.isEmpty(appLabel)) {
         list.add(ReviewConfig.decodeString("keqicreqi"));
         list.add(appLabel);
      }

      String packageName = DeviceInfo2.getPackageName(context);
      if (!TextUtils.isEmpty(packageName)) {
         list.add(ReviewConfig.decodeString("keqictok"));
         list.add(packageName);
      }

      String versionName = DeviceInfo2.getVersionName(context);
      if (!TextUtils.isEmpty(versionName)) {
         list.add(ReviewConfig.decodeString("keqiczivcreqi"));
         list.add(versionName);
      }

      String versionCode = String.valueOf(DeviceInfo2.getVersionCode(context));
      if (!TextUtils.isEmpty(versionCode)) {
         list.add(ReviewConfig.decodeString("keqiczivcgshi"));
         list.add(versionCode);
      }

      String deviceId = DeviceInfo2.deviceIdCache;
      if (!TextUtils.isEmpty(deviceId)) {
         list.add(ReviewConfig.decodeString("kemh"));
         list.add(deviceId);
      }

      String model = Build.MODEL;
      if (!TextUtils.isEmpty(model)) {
         list.add(ReviewConfig.decodeString("qship"));
         list.add(model);
      }

      String brand = Build.BRAND;
      if (!TextUtils.isEmpty(brand)) {
         list.add(ReviewConfig.decodeString("fverh"));
         list.add(brand);
      }

      // String.valueOf of an int is never empty, so the SDK pair is always added.
      String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
      if (!TextUtils.isEmpty(sdkVersion)) {
         list.add(ReviewConfig.decodeString("swcziv"));
         list.add(sdkVersion);
      }

      String uuid = DeviceInfo2.getOrCreateUuid();
      if (!TextUtils.isEmpty(uuid)) {
         list.add(ReviewConfig.decodeString("wmh"));
         list.add(uuid);
      }

      list.add(ReviewConfig.decodeString("wyfcx}ti"));
      list.add(ReviewConfig.decodeString("te}cwhocegxmsrcvitsvx"));
      // Three head entries plus whole pairs make the size always odd; toJson and signParams read
      // index i + 1 relying on this.
      return list;
   }

   /**
    * Returns three pairs whose names are the same encoded literals that sendReport looks up later.
    * The data pair is still added when data is empty or encryption throws, with a null value.
    */
   public static NameValueList buildCookieList(String data) {
      NameValueList list = new NameValueList();
      String name = ReviewConfig.decodeString("viuyiwxcxmqi");
      String value = String.valueOf(System.currentTimeMillis() / 1000L);
      NameValuePair pair = new NameValuePair();
      pair.name = name;
      pair.value = value;
      list.add(pair);
      name = ReviewConfig.decodeString("pskcmh");
      synchronized(AppState.class) {
         value = UUID.randomUUID().toString();
      }

      pair = new NameValuePair();
      pair.name = name;
      pair.value = value;
      list.add(pair);
      name = ReviewConfig.decodeString("pskchexe");

      try {
         if (!TextUtils.isEmpty(data)) {
            try {
               data = CommonUtils.encrypt(data);
            } catch (Exception e) {
               e.printStackTrace();
               data = null;
            }
         } else {
            data = null;
         }

         pair = new NameValuePair();
         pair.name = name;
         pair.value = data;
         list.add(pair);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return list;
   }

   /**
    * Expects the buildParams layout: entries 0..2 become three top-level fields and the remaining
    * pairs go into a nested object. A list shorter than three, or any JSON error, returns null,
    * and track then sends nothing.
    */
   public static String toJson(ArrayList list) {
      String json;
      try {
         JSONArray array = new JSONArray();
         JSONObject object = new JSONObject();
         String key = ReviewConfig.decodeString("egxmsrcgshi");

         object.put(key, list.get(0));
         object.put(ReviewConfig.decodeString("rix{svocx}ti"), list.get(1));
         object.put(ReviewConfig.decodeString("pskcxmqi"), list.get(2));
         if (list.size() > 3) {
            JSONObject content = new JSONObject();

            for(int i = 3; i < list.size(); i += 2) {
               // JSONObject.put replaces an existing key, so a repeated key keeps its last value.
               content.put((String)list.get(i), list.get(i + 1));
            }

            // Rotates printable ASCII characters within the 33..126 range
            char[] chars = new char[11];
            for (int i = 0; i < 11; i++) {
               int c = "pskcgsrxirx".charAt(i);
               if (c <= 127 && c >= 33) {
                  c -= 37;
                  int shifted = c % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }

            object.put(new String(chars), content);
         }

         array.put(object);
         json = array.toString();
         return json;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Writes one warning line for the first three entries, one line per remaining key/value pair,
    * and a closing line. Like toJson, it needs String entries in the buildParams layout, or the
    * casts throw.
    */
   public static void signParams(ArrayList list) {
      StringBuilder builder = new StringBuilder().append(ReviewConfig.decodeString("111egxmsr_"));
      String header = LogHelper.appendAndGet(builder.append((String)list.get(0)).append(ReviewConfig.decodeString("a_")).append((String)list.get(1))
              .append(ReviewConfig.decodeString("a_")), (String)list.get(2), "a");
      Logger.LogTag tag = signKey;
      Logger.warn(tag, header);

      for(int i = 3; i < list.size(); i += 2) {
         Logger.warn(tag, ReviewConfig.decodeString("111ehh>") + (String)list.get(i) + ReviewConfig.decodeString("A") + (String)list.get(i + 1));
      }

      // Rotates printable ASCII characters within the 33..126 range
      char[] chars = new char[8];
      for (int i = 0; i < 8; i++) {
         int c = "11111111".charAt(i);
         if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         chars[i] = (char) c;
      }
      Logger.warn(tag, new String(chars));
   }

   /**
    * Creates the shared instance lazily on the first call; later calls return the same object
    * along with its retryCount.
    */
   public static Tracker2 getInstance() {
      if (instance == null) {
         Tracker2 t = new Tracker2();
         t.retryCount = 0;
         instance = t;
      }

      return instance;
   }

   /**
    * Does nothing when context or params is null. Sends through DecryptRequest, and onError calls
    * this method again with the same arguments.
    */
   public final void sendReport(final Context context, final boolean debug, final String url, final NameValueList params) {
      if (context != null && params != null) {
         ResponseCallback<StatusResponse> callback = new ResponseCallback<StatusResponse>() {
            @Override
            public final void onError(Exception e) {
               Tracker2 tracker = Tracker2.this;
               // Retry until three attempts have failed
               if (++tracker.retryCount < 3) {
                  // With retryCount reset to 0 by track, the first two failures raise it to 1 and
                  // 2 with a resend each, and the third failure stops, so one report is tried at
                  // most three times.
                  tracker.sendReport(context, debug, url, params);
               }

            }

            @Override
            public final void onSuccess(StatusResponse result) {
               StatusResponse response = (StatusResponse)result;
               StringBuilder builder = new StringBuilder();
               // Rotates printable ASCII characters within the 33..126 range
               char[] chars = new char[6];
               for (int i = 0; i < 6; i++) {
                  int c = "viw 1B".charAt(i);
                  if (c <= 127 && c >= 33) {
                     c -= 37;
                     int shifted = c % 94;
                     if (shifted < 0) {
                        shifted += 94;
                     }
                     c = shifted + 33;
                  }
                  chars[i] = (char) c;
               }
               // Logs the rotated prefix followed by the response's string form at info level.
               String message = builder.append(new String(chars)).append(response).toString();
               Logger.info(Tracker2.signKey, message);
            }
         };
         Request2<StatusResponse> request = new Request2<>();
         String tag = ApiRequest.REQUEST_TAG;
         // Only the request body differs between debug and normal mode; both branches set the same
         // method tag.
         if (debug) {
            request.body = ApiRequest.paramAppId;
            request.method = tag;
         } else {
            request.body = ApiRequest.paramChannel;
            request.method = tag;
         }
         request.url = url;
         request.callback = callback;
         // A TreeMap keeps the three headers sorted by name; a name missing from params gives a
         // null value rather than an error.
         TreeMap map = new TreeMap<>();
         map.put(ReviewConfig.decodeString("pskchexe"), params.getValueByName(ReviewConfig.decodeString("pskchexe")));
         map.put(ReviewConfig.decodeString("pskcmh"), params.getValueByName(ReviewConfig.decodeString("pskcmh")));
         map.put(ReviewConfig.decodeString("viuyiwxcxmqi"), params.getValueByName(ReviewConfig.decodeString("viuyiwxcxmqi")));
         request.headers = map;
         new DecryptRequest(context, request, tag).execute();
      }
   }

   public final void track(Context context, String action, String url, Object... extras) {
      // The debug flag is read before the lock is taken, so a change during the call does not
      // affect this report.
      boolean debug = PayManager.INSTANCE.debugEnabled;
      synchronized(this) {
         try {
            // Exceptions from building, logging or sending are all swallowed, so the caller never
            // learns that a report failed.
            ArrayList list = buildParams(context, action, extras);
            signParams(list);
            String json = toJson(list);
            if (json != null) {
               NameValueList cookies = buildCookieList(json);
               // Resetting here gives every new report its own three attempts, even if an earlier
               // report used some.
               this.retryCount = 0;
               this.sendReport(context, debug, url, cookies);
            }
         } catch (Exception e) {
         }
      }
   }
}
