/*
 * Carries a call tip's text, a duration and a call status to and from a ParamMap, and labels the
 * attachment with a bracketed resource string.
 */
package app.message;

import app.activity.AppResources;
import app.camera.layout.HashCombiner;
import app.params.ParamMap;
import app.game2.BundleUtil;
import app.strings.StringTable.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class CallTipMessage extends AppState {

   private static final String CONTENT = "content";
   private static final String DURATION = "duration";
   private static final String CALL_STATUS = "call_status";
   public static final Companion Companion = new Companion();

   private String content;
   private int duration;
   private int callStatus;

   public CallTipMessage() {
      super(16);
   }

   public final boolean hasDuration() {
      // A zero or negative duration counts as none, including the default 0 before any decode.
      return this.duration > 0;
   }

   public final String getContent() {
      return this.content;
   }

   @Override
   public void decodeFields(ParamMap map) {
      // A null map leaves all three fields unchanged.
      if (map != null) {
         this.content = map.readString(ReviewConfig.decodeString("gsrxirx"));
         this.duration = map.readInt(ReviewConfig.decodeString("hyvexmsr"));
         this.callStatus = map.readInt(ReviewConfig.decodeString("geppcwxexyw"));
      }
   }

   @Override
   public ParamMap toMap() {
      ParamMap map = new ParamMap();
      map.put(ReviewConfig.decodeString("gsrxirx"), this.content);

      String durationKey = ReviewConfig.decodeString("hyvexmsr");

      // The duration and its key go to BundleUtil.putIntAndGetString along with the status field's
      // encoded key. callStatus is then stored under the key that call returns.
      map.put(BundleUtil.putIntAndGetString(duration, map, durationKey, "geppcwxexyw"), this.callStatus);
      return map;
   }

   @Override
   public String getAttachType() {
      return HashCombiner.concat("[", AppResources.getStringById(R.string.ssg), ']');
   }

   public static final class Companion {
   }
}
