/*
 * Wraps a FetchTask record as a message attachment. decodeFields reads sixteen values from a
 * ParamMap into a new FetchTask, and toMap writes the same sixteen keys back in the same order.
 * getAttachType returns a bracketed resource label. The two methods share one key list, so a key
 * added or renamed in one must be changed in the other.
 */
package app.message;

import app.activity.AppResources;
import app.params.ParamMap;
import app.strings.StringTable.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class CallInfoMessage extends AppState {

   /**
    * Null until decodeFields runs with a non-null map. getData returns it as is, so callers may
    * see null.
    */
   private FetchTask data;

   public CallInfoMessage() {
      super(10);
   }

   @Override
   public void decodeFields(ParamMap map) {
      // A null map returns early and leaves any FetchTask from an earlier decode unchanged.
      if (map == null) {
         return;
      }
      Integer likeCount;
      // Arguments reach the FetchTask constructor by position, so their order must match its
      // parameters. The single numeric count falls back to -1 when readInteger yields null for its
      // key.
      this.data = new FetchTask(
         map.readString(ReviewConfig.decodeString("wirhivcymh")),
         map.readString(ReviewConfig.decodeString("s{rivcymh")),
         map.readLong(ReviewConfig.decodeString("wirhcxmqiwxeqt")),
         map.readString(ReviewConfig.decodeString("s{rivcrmgoreqi")),
         map.readString(ReviewConfig.decodeString("pmzicmh")),
         map.readString(ReviewConfig.decodeString("gszivcyvp")),
         map.readString(ReviewConfig.decodeString("xmxpi")),
         (likeCount = map.readInteger(ReviewConfig.decodeString("vssqcx}ti"))) == null ? -1 : likeCount.intValue(),
         map.readString(ReviewConfig.decodeString("keqicpskscyvp")),
         map.readString(ReviewConfig.decodeString("fkcgspsvcwxevx")),
         map.readString(ReviewConfig.decodeString("fkcgspsvcirh")),
         map.readString(ReviewConfig.decodeString("fxrcfkcgspsvcwxevx")),
         map.readString(ReviewConfig.decodeString("fxrcfkcgspsvcirh")),
         map.readString(ReviewConfig.decodeString("fxrcxi|xcgspsv")),
         map.readString(ReviewConfig.decodeString("wgiri")),
         map.readString(ReviewConfig.decodeString("vssqckeqicmh"))
      );
   }


   public final FetchTask getData() {
      return this.data;
   }

   @Override
   public String getAttachType() {
      // Produces the same square-bracket form as the other message types, here built with a
      // StringBuilder.
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      builder.append(AppResources.getStringById(R.string.sar));
      builder.append("]");
      return builder.toString();
   }

   @Override
   public ParamMap toMap() {
      ParamMap map;
      FetchTask data = this.data;
      // With no FetchTask the result is an empty map rather than null, so callers can always use
      // it.
      if (data != null) {
         map = new ParamMap();
         // ParamMap.write takes the value first and the key second, which is the reverse of put.
         map.write(data.getTitle(), ReviewConfig.decodeString("wirhivcymh"));
         map.write(data.getSubtitle(), ReviewConfig.decodeString("s{rivcymh"));
         map.write(data.getTimestamp(), ReviewConfig.decodeString("wirhcxmqiwxeqt"));
         map.write(data.getAuthor(), ReviewConfig.decodeString("s{rivcrmgoreqi"));
         map.write(data.getCategory(), ReviewConfig.decodeString("pmzicmh"));
         map.write(data.getUrl(), ReviewConfig.decodeString("gszivcyvp"));
         map.write(data.getAvatarUrl(), ReviewConfig.decodeString("xmxpi"));
         map.write(data.getLikeCount(), ReviewConfig.decodeString("vssqcx}ti"));
         map.write(data.getCoverUrl(), ReviewConfig.decodeString("keqicpskscyvp"));
         map.write(data.getThumbUrl(), ReviewConfig.decodeString("fkcgspsvcwxevx"));
         map.write(data.getContentTitle(), ReviewConfig.decodeString("fkcgspsvcirh"));
         map.write(data.getContentText(), ReviewConfig.decodeString("fxrcfkcgspsvcwxevx"));
         map.write(data.getContentUrl(), ReviewConfig.decodeString("fxrcfkcgspsvcirh"));
         map.write(data.getExtra(), ReviewConfig.decodeString("fxrcxi|xcgspsv"));
         map.write(data.getSortKey(), ReviewConfig.decodeString("wgiri"));
         map.write(data.getFooter(), ReviewConfig.decodeString("vssqckeqicmh"));
      } else {
         map = new ParamMap();
      }

      return map;
   }
}
