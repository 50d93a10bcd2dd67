/*
 * Answers intrinsic size queries by turning every measurable into a min or max, width or height
 * request. The whole list is measured with the given policy, and the matching side of the result
 * is returned. Width queries build constraints from the given height; height queries build them
 * from the given width. The other helpers build strings, mostly from decoded table strings, pass
 * them to loggers, read one parcelable, or implement two interface methods that delegate to
 * CamcorderProfile or return their input.
 */
package app.game;

import android.media.CamcorderProfile;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dispatch3.ProfileChecker;
import app.strings.StringTable;

import app.archive.Log2;

import logging.Logger;

import unit.ConstraintsFactory;

public final class StringDecoder implements FetchTask, ProfileChecker {
   /**
    * The list is presized to the measurable count. The policy receives all requests in a single
    * measure call, not one call per child.
    */
   public static int maxIntrinsicWidth(layout.BiasAlignmentSpec policy, layout.MeasureScope scope, List measurables, int height) {
      ArrayList requests = new ArrayList(measurables.size());
      int count = measurables.size();

      for(int index = 0; index < count; ++index) {
         requests.add(new layout.IntrinsicRequest((layout.IntrinsicMeasurable)measurables.get(index), layout.IntrinsicMinMax.Max, layout.IntrinsicWidthHeight.Width));
      }

      long constraints = ConstraintsFactory.create(0, height, 7);
      return policy.measure(new layout.LayoutDirectionScope(scope, scope.getLayoutDirection()), requests, constraints).getWidth();
   }

   /**
    * Reads one object and returns the next position: offset 3 with step 1 gives 4.
    */
   public static int readParcelableIntoList(Parcelable.Creator creator, Parcel parcel, ArrayList list, int offset, int step) {
      list.add(creator.createFromParcel(parcel));
      return offset + step;
   }

   /**
    * Height version of the width queries: the fixed width goes first into
    * ConstraintsFactory.create, and the result's height is returned.
    */
   public static int minIntrinsicHeight(layout.BiasAlignmentSpec policy, layout.MeasureScope scope, List measurables, int width) {
      ArrayList requests = new ArrayList(measurables.size());
      int count = measurables.size();

      for(int index = 0; index < count; ++index) {
         requests.add(new layout.IntrinsicRequest((layout.IntrinsicMeasurable)measurables.get(index), layout.IntrinsicMinMax.Min, layout.IntrinsicWidthHeight.Height));
      }

      long constraints = ConstraintsFactory.create(width, 0, 13);
      return policy.measure(new layout.LayoutDirectionScope(scope, scope.getLayoutDirection()), requests, constraints).getHeight();
   }

   public static int minIntrinsicWidth(layout.BiasAlignmentSpec policy, layout.MeasureScope scope, List measurables, int height) {
      ArrayList requests = new ArrayList(measurables.size());
      int count = measurables.size();

      for(int index = 0; index < count; ++index) {
         requests.add(new layout.IntrinsicRequest((layout.IntrinsicMeasurable)measurables.get(index), layout.IntrinsicMinMax.Min, layout.IntrinsicWidthHeight.Width));
      }

      long constraints = ConstraintsFactory.create(0, height, 7);
      return policy.measure(new layout.LayoutDirectionScope(scope, scope.getLayoutDirection()), requests, constraints).getWidth();
   }

   /**
    * The returned string is everything in the builder, not only the decoded part.
    */
   public static String appendFormatted(String encoded, StringBuilder builder) {
      builder.append(StringTable.decodeString(encoded));
      return builder.toString();
   }

   public static int maxIntrinsicHeight(layout.BiasAlignmentSpec policy, layout.MeasureScope scope, List measurables, int width) {
      ArrayList requests = new ArrayList(measurables.size());
      int count = measurables.size();

      for(int index = 0; index < count; ++index) {
         requests.add(new layout.IntrinsicRequest((layout.IntrinsicMeasurable)measurables.get(index), layout.IntrinsicMinMax.Max, layout.IntrinsicWidthHeight.Height));
      }

      long constraints = ConstraintsFactory.create(width, 0, 13);
      return policy.measure(new layout.LayoutDirectionScope(scope, scope.getLayoutDirection()), requests, constraints).getHeight();
   }

   public static String appendFormattedWithSuffix(String encoded, StringBuilder builder, String suffix) {
      builder.append(StringTable.decodeString(encoded));
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * The prefix comes first: prefix "a" with chars {'b', 'c'} gives "abc".
    */
   public static String concatChars(char[] chars, String prefix) {
      return prefix.concat(new String(chars));
   }

   /**
    * The separator goes after the value, so the result always ends with it: value 7 and ',' on an
    * empty builder give "7,".
    */
   public static String appendWithSeparator(StringBuilder builder, Object value, char separator) {
      builder.append(value);
      builder.append(separator);
      return builder.toString();
   }

   /**
    * Decodes first, then appends suffix and passes the result to logger.d under tag.
    */
   public static void putStringConcat(String encoded, String suffix, Logger logger, String tag) {
      logger.d(tag, StringTable.decodeString(encoded).concat(suffix));
   }

   /**
    * The map is appended through its own toString.
    */
   public static void putMapString(String prefix, Map map, Log2 log, String tag) {
      log.d(tag, (new StringBuilder(prefix)).append(map).toString());
   }

   @Override
   public boolean hasProfile(int cameraId, int quality) {
      // Delegates directly to the platform check for the given camera and quality level.
      return CamcorderProfile.hasProfile(cameraId, quality);
   }

   @Override
   public float ease(float fraction) {
      // Identity easing: 0.25 maps to 0.25.
      return fraction;
   }
}
