/*
 * Converts between plain float sizes and packed Sp text sizes using the density's font scale. From
 * a scale of 1.03 it switches to the factory's nonlinear converter, and both directions use the
 * same threshold and the same fallback. The remaining helpers append decoded table strings or ints
 * to a builder and hand the result to a tracker or Logging.d, remap a float linearly, or read a
 * preference keyed by a char array.
 */
package app.camera;

import androidx.compose.ui.unit.TextUnitKt;
import app.storage.PrefsStore;
import app.strings.StringTable;

import analytics.AnalyticsTracker;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

import io.agora.base.internal.Logging;

import androidx.compose.ui.unit.Density;
import unit.TextUnit;
import unit.TextUnitType;
import androidx.compose.ui.unit.InlineClassHelperKt;

public final class UnitConverter {
   /**
    * Below scale 1.03 the size is divided by the font scale, so 16 at scale 1.02 packs as about
    * 15.69 sp. From 1.03 on, the converter for that scale maps the value instead.
    */
   public static long pxToPackedSize(Density density, float value) {
      FontScaleConverterFactory scales = FontScaleConverterFactory.INSTANCE;
      boolean nonLinear;
      if (density.getFontScale() >= 1.03F) {
         nonLinear = true;
      } else {
         nonLinear = false;
      }

      // 4294967296L is the Sp unit type
      if (!nonLinear) {
         return TextUnitKt.pack(4294967296L, value / density.getFontScale());
      } else {
         FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(density.getFontScale());
         float converted;
         // When forScale returns null, the linear division is used even above the threshold.
         if (converter != null) {
            converted = converter.convertDpToSp(value);
         } else {
            converted = value / density.getFontScale();
         }

         return TextUnitKt.pack(4294967296L, converted);
      }
   }

   /**
    * Records the call tag id under key on the tracker, then returns the decoded string. Neither
    * step depends on the other.
    */
   public static String reportCallTag(CallExtraInfo info, AnalyticsTracker tracker, String key, String encoded) {
      tracker.putParam(key, info.getCallTagId());
      return StringTable.decodeString(encoded);
   }

   /**
    * The returned string is the builder's whole content, including anything it already held.
    */
   public static String appendIntAndKey(StringBuilder builder, int value, String encoded) {
      builder.append(value);
      builder.append(StringTable.decodeString(encoded));
      return builder.toString();
   }

   public static String concatFive(String first, String second, String third, String fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth).toString();
   }

   public static String appendThreeParts(String encodedPrefix, StringBuilder builder, String middle, String encodedSuffix) {
      builder.append(StringTable.decodeString(encodedPrefix));
      builder.append(middle.toString());
      builder.append(StringTable.decodeString(encodedSuffix));
      return builder.toString();
   }

   public static void logAppendedInt(String encoded, StringBuilder builder, int value, String tag) {
      builder.append(StringTable.decodeString(encoded));
      builder.append(value);
      Logging.d(tag, builder.toString());
   }

   /**
    * Shifts by origin, scales, then offsets: value 5, origin 2, scale 3 and offset 1 give (5 − 2)
    * × 3 + 1 = 10.
    */
   public static float scaleAndOffset(float value, float origin, float scale, float offset) {
      return (value - origin) * scale + offset;
   }

   public static boolean getBooleanFromChars(char[] chars, PrefsStore prefs, boolean fallback) {
      return prefs.getBoolean(new String(chars), fallback);
   }

   /**
    * Inverse of pxToPackedSize, so 16 sp at scale 1.02 gives 16.32. A non-Sp size is reported
    * through InlineClassHelperKt.throwIllegalStateException before converting.
    */
   public static float toPixels(Density density, long size) {
      // 4294967296L is the Sp unit type
      if (!TextUnitType.isSame(TextUnit.getType(size), 4294967296L)) {
         InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
      }

      FontScaleConverterFactory scales = FontScaleConverterFactory.INSTANCE;
      boolean nonLinear;
      if (density.getFontScale() >= 1.03F) {
         nonLinear = true;
      } else {
         nonLinear = false;
      }

      // Below 1.03 the value is multiplied by the font scale, the exact inverse of the division in
      // pxToPackedSize.
      if (!nonLinear) {
         return TextUnit.getValue(size) * density.getFontScale();
      } else {
         FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(density.getFontScale());
         float converted;
         if (converter == null) {
            converted = TextUnit.getValue(size) * density.getFontScale();
         } else {
            converted = converter.convertSpToDp(TextUnit.getValue(size));
         }

         return converted;
      }
   }
}
