/*
 * Holds two LevelConfig lists, a primary one and a secondary one, parsed from JSON stored in
 * PrefsStore, and answers icon lookups by level. Class loading runs loadLevelConfigs, which
 * replaces both lists and launches LoadIconsLambda to fill in each entry's drawable. getIconRes
 * returns those cached drawables, so it gives null until the preload has reached an entry. The URL
 * getters give an empty string for an unknown level, and loadLevelIcon hands the chosen URL to
 * ImageLoader.
 */
package app.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.Lazy;
import app.device.JsonUtil;
import app.fragment.PrefsStore;
import app.image3.ImageLoader;
import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;
import app.utils.MainDispatcher;

public final class LevelConfigs {
   public static List<LevelConfig> levelConfigs;
   /**
    * The chained assignment sets both lists to EmptyList before the static block runs, so both are
    * non-null when loadLevelConfigs starts.
    */
   public static List<LevelConfig> secondaryLevelConfigs = LevelConfigs.levelConfigs = EmptyList.INSTANCE;

   static {
      loadLevelConfigs();
   }

   public static Drawable getIconRes(int level, boolean isPrimary) {
      Drawable drawable = null;
      if (isPrimary) {
         // Linear scan for the first entry whose level matches. With entries for levels 1, 2 and 3
         // and level 2 asked, the second entry is chosen, and any later duplicate of that level is
         // never reached.
         Iterator iterator = ((Iterable) levelConfigs).iterator();
         Object item;
         do {
            if (!iterator.hasNext()) {
               item = null;
               break;
            }
            item = iterator.next();
         } while (((LevelConfig) item).getLevel() != level);
         LevelConfig config = (LevelConfig) item;
         if (config != null) {
            drawable = config.getIconRes();
         }
         return drawable;
      }
      Iterator iterator = ((Iterable) secondaryLevelConfigs).iterator();
      Object item;
      do {
         if (!iterator.hasNext()) {
            item = null;
            break;
         }
         item = iterator.next();
      } while (((LevelConfig) item).getLevel() != level);
      LevelConfig config = (LevelConfig) item;
      if (config != null) {
         drawable = config.getIconRes();
      }
      return drawable;
   }

   public static void loadLevelConfigs() {
      // Builds the preference key. Each character from 33 through 127 moves down by 4 within the
      // 94 printable characters and wraps at the low end; for example, 34 becomes 34 - 37 = -3,
      // then 91 after adding 94, then 124.
      char[] chars = new char[17];
      int i = 0;
      for (int j = 0; j < 17; j++) {
         int c = "erglsvcpizipcpmwx".charAt(j);
         if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         chars[j] = (char) c;
      }
      String key = new String(chars);
      String config = PrefsStore.getString(key);
      List list;
      try {
         // A missing, empty or unparsable value all give EmptyList, so a bad stored value only
         // leaves the primary lookups empty.
         list = config != null && config.length() != 0 ? JsonUtil.fromJsonList(LevelConfig.class, config) : EmptyList.INSTANCE;
      } catch (Exception e) {
         list = EmptyList.INSTANCE;
      }
      LevelConfigs.levelConfigs = list;
      // The secondary list uses the same key building and parsing; the counter i is still 0 from
      // its declaration above.
      char[] secondaryChars = new char[15];
      for (; i < 15; i++) {
         int c = "ywivcpizipcpmwx".charAt(i);
         if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         secondaryChars[i] = (char) c;
      }
      String secondaryKey = new String(secondaryChars);
      String secondaryConfig = PrefsStore.getString(secondaryKey);
      List secondaryList;
      try {
         secondaryList = secondaryConfig != null && secondaryConfig.length() != 0 ? JsonUtil.fromJsonList(LevelConfig.class, secondaryConfig) : EmptyList.INSTANCE;
      } catch (Exception e) {
         secondaryList = EmptyList.INSTANCE;
      }
      secondaryLevelConfigs = secondaryList;
      // Launched only after both lists are assigned, because the preload walks the lists that are
      // current when it starts; each reload launches a new preload.
      CoroutineLauncher.launch(MainDispatcher.INSTANCE, Dispatchers.IO, null, new LoadIconsLambda(2, null), 2);
   }

   public static void loadLevelIcon(int level, ImageView iv, boolean isPrimary) {
      // A null view is ignored. Otherwise a level with no entry loads from an empty URL.
      if (iv != null) {
         Lazy loader = ImageLoader.instance;
         ImageLoader.load(iv.getContext(), iv, isPrimary ? getPrimaryIconUrl(level) : getSecondaryIconUrl(level), null, null, null, null, 120);
      }
   }

   public static String getSecondaryIconUrl(int level) {
      Iterator iterator = ((Iterable) secondaryLevelConfigs).iterator();
      String url;
      Object item;
      do {
         boolean hasNext = iterator.hasNext();
         url = null;
         if (!hasNext) {
            item = null;
            break;
         }
         item = iterator.next();
      } while (((LevelConfig) item).getLevel() != level);
      LevelConfig config = (LevelConfig) item;
      if (config != null) {
         url = config.getIconUrl();
      }
      // A matching entry with a null URL and a missing entry both give an empty string, so callers
      // always get a non-null value.
      if (url == null) {
         url = "";
      }
      return url;
   }

   public static String getPrimaryIconUrl(int level) {
      Iterator iterator = ((Iterable) levelConfigs).iterator();
      String url;
      Object item;
      do {
         boolean hasNext = iterator.hasNext();
         url = null;
         if (!hasNext) {
            item = null;
            break;
         }
         item = iterator.next();
      } while (((LevelConfig) item).getLevel() != level);
      LevelConfig config = (LevelConfig) item;
      if (config != null) {
         url = config.getIconUrl();
      }
      if (url == null) {
         url = "";
      }
      return url;
   }
}
