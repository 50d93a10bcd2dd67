package urlsource;

import androidx.appcompat.view.menu.CharArrayUtil;
import androidx.appcompat.widget.DB;

import app.entry.AppEntry;
import app.fields.AppHelper;
import app.resource.OfflineResources;
import app.strings.ReviewConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import textutil.StringUtils;

/**
 * Attribution info built from a query-style url; the SDK code is whatever the caller passed in.
 */
public final class ParamUrlSource extends ParamSourceBase {
   public final int retCode;

   public ParamUrlSource(int retCode, String url) {
      super(url);
      this.retCode = retCode;
   }

   @Override
   public final int getSdkCode() {
      return this.retCode;
   }

   @Override
   public final String getNetwork() {
      // Tries a second key when the first is missing or blank.
      String value = this.lookup(ReviewConfig.decodeL8S("yxqcwsyvgi"));
      if (value == null || StringUtils.isBlank(value)) {
         value = this.lookup(ReviewConfig.decodeL8S("}syxyfiehw"));
      }

      if (value == null || StringUtils.isBlank(value)) {
         String url = this.url;
         String lowerUrl;
         if (url != null) {
            lowerUrl = url.toLowerCase(Locale.getDefault());
         } else {
            lowerUrl = null;
         }

         // If neither key has a value, a fixed value is used only when the lowercased url contains
         // this text. Otherwise the result may be null or blank.
         if (lowerUrl != null && StringUtils.contains(lowerUrl, ReviewConfig.decodeL8S("kgpmh"), false)) {
            value = ReviewConfig.decodeL8S("kgpmhchijeypx");
         }
      }

      return value;
   }

   @Override
   public final String getCampaign() {
      // shift each printable ASCII character to recover the key
      char[] chars = new char[12];
      for (int i = 0; i < 12; i++) {
         int ch = "yxqcgeqtemkr".charAt(i);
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
      HashMap<String, String> result = null;
      if (url == null || StringUtils.isBlank(url)) {
         return null;
      }

      String decoded = this.url;
      // index stays 0 until the key loop below, which is its only user.
      int index = 0;
      if (decoded != null && !StringUtils.isBlank(decoded)) {
         // shift the printable ASCII character to recover the marker
         char[] marker = new char[1];
         int ch = "A".charAt(0);
         if (ch <= 127 && ch >= 33) {
            ch -= 37;
            int rem = ch % 94;
            ch = (rem < 0 ? rem + 94 : rem) + 33;
         }
         marker[0] = (char) ch;
         // The url is url-decoded only when it does not contain the marker character.
         if (!CharArrayUtil.matchesAny(marker, decoded, false)) {
            decoded = AppHelper.urlDecode(decoded);
         }
      }

      OfflineResources resources = new OfflineResources();
      if (decoded != null && !StringUtils.isBlank(decoded)) {
         int indexEquals = StringUtils.indexOf(decoded, '=', 0, false, 6);
         int indexAmpersand = StringUtils.indexOf(decoded, '&', 0, false, 6);
         // With no '=' anywhere, no pairs are built and result stays null until the empty-map
         // fallback.
         if (indexEquals >= 0) {
            ArrayList<String> tokens = new ArrayList<>();
            // An '&' at position 0 does not count as a separator; the whole string then becomes
            // one token.
            if (indexAmpersand > 0) {
               tokens.addAll((Collection<String>) StringUtils.split(decoded, new String[]{String.valueOf('&')}, 0, 6));
            } else {
               tokens.add(decoded);
            }

            // split into key=value pairs, keys lowercased, values decoded
            LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
            for (String tokenItem : tokens) {
               int delimiterIndex = StringUtils.indexOf(tokenItem, '=', 0, false, 6);
               // Tokens whose '=' is first or last, meaning an empty name or value, are skipped.
               // Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c".
               if (delimiterIndex > 0 && delimiterIndex != tokenItem.length() - 1) {
                  String fieldName = tokenItem.substring(0, delimiterIndex);
                  delimiterIndex++;
                  String fieldValue = tokenItem.substring(delimiterIndex);
                  if (!StringUtils.isBlank(fieldName) && !StringUtils.isBlank(fieldValue)) {
                     String valueContent = AppEntry.decodeValue(AppHelper.urlDecode(fieldValue), resources);
                     // Keys are lowercased, so "Src" and "src" collide and the later value wins.
                     // LinkedHashMap keeps the order of first insertion.
                     String lowerKey = fieldName.toLowerCase(Locale.getDefault());
                     // A null decoded value is stored as an empty string, never as null.
                     if (valueContent == null) {
                        char[] empty = new char[0];
                        valueContent = new String(empty);
                     }
                     paramMap.put(lowerKey, valueContent);
                  }
               }
            }

            result = paramMap;
         }
      }

      // From here the result is never null, so a non-blank url always yields a map, possibly
      // empty.
      if (result == null) {
         result = new HashMap<>();
      }

      String current = this.url;
      String marker;
      // When the url contains this text, one extra entry is added. Its key is the shifted form of
      // the text and its value is the raw text.
      if (current != null && StringUtils.contains(current, ReviewConfig.decodeL8S("}syxyfiehw"), false)) {
         marker = ReviewConfig.decodeL8S("}syxyfiehw");
      } else {
         char[] empty = new char[0];
         marker = new String(empty);
      }

      if (!StringUtils.isBlank(marker)) {
         // shift each printable ASCII character to recover the key
         char[] keyChars = new char[10];
         for (; index < 10; index++) {
            int ch = "}syxyfiehw".charAt(index);
            if (ch <= 127 && ch >= 33) {
               ch -= 37;
               int rem = ch % 94;
               if (rem < 0) {
                  rem += 94;
               }
               ch = rem + 33;
            }
            keyChars[index] = (char) ch;
         }
         result.put(new String(keyChars), marker);
      }

      return result;
   }
}
