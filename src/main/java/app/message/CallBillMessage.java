/*
 * Moves a call record's duration and optional extra text between a ParamMap and two fields:
 * decodeFields fills the fields from a received map, toMap writes them back, and getAttachType
 * supplies the bracketed label shown for the attachment.
 */
package app.message;

import app.camera.layout.HashCombiner;
import app.core3.AppApplication;
import app.params.ParamMap;
import app.strings.StringTable.ReviewConfig;

import android.app.Application;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.R;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public final class CallBillMessage extends AppState {

   public static final String KEY_DURATION = "duration";
   public static final String KEY_EXT = "ext";
   public static final String KEY_STATE = "state_local";
   public static final Companion Companion = new Companion();
   /**
    * Set to 0 when decodeFields gets a null map; toMap writes it every time.
    */
   private int callDuration;
   /**
    * toMap writes this only when it is non-null and non-empty.
    */
   private String extMessage;

   public CallBillMessage() {
      super(1);
   }

   @Override
   public void decodeFields(ParamMap map) {
      // Each key is rebuilt by rotating its printable ASCII characters before the lookup.
      int duration;
      if (map != null) {
         char[] chars = new char[8];
         // A character from 33 to 127 goes through DB.hW with 33, 4 and 94. A negative result is
         // raised by 94, then 33 is added back. Any other character is copied unchanged.
         for (int index = 0; index < 8; index++) {
            int code = "hyvexmsr".charAt(index);
            if (code <= 127 && code >= 33) {
               int shifted = DB.hW(code, 33, 4, 94);
               if (shifted < 0) {
                  shifted += 94;
               }
               code = shifted + 33;
            }
            chars[index] = (char) code;
         }
         duration = map.readInt(new String(chars));
      } else {
         duration = 0;
      }
      // A null map resets the duration to 0 rather than keeping an earlier value.
      this.callDuration = duration;
      if (map != null) {
         char[] chars = new char[11];
         for (int index = 0; index < 11; index++) {
            int code = "wxexicpsgep".charAt(index);
            if (code <= 127 && code >= 33) {
               int shifted = DB.hW(code, 33, 4, 94);
               if (shifted < 0) {
                  shifted += 94;
               }
               code = shifted + 33;
            }
            chars[index] = (char) code;
         }
         map.readInt(new String(chars));
      } else {
         NotificationType.NetCallBill.getValue();
      }
      String ext;
      if (map != null) {
         char[] chars = new char[3];
         for (int index = 0; index < 3; index++) {
            int code = "i|x".charAt(index);
            if (code <= 127 && code >= 33) {
               int shifted = DB.hW(code, 33, 4, 94);
               if (shifted < 0) {
                  shifted += 94;
               }
               code = shifted + 33;
            }
            chars[index] = (char) code;
         }
         ext = map.readString(new String(chars));
      } else {
         ext = null;
      }
      // As with the duration, a null map clears the extra text to null and overwrites whatever an
      // earlier decode stored.
      this.extMessage = ext;
   }

   @Override
   public String getAttachType() {
      Application application = AppApplication.instance;
      // The label is the resource string wrapped in square brackets, read through the application
      // instance.
      return HashCombiner.concat("[", application.getString(R.string.suv), ']');
   }

   @Override
   public ParamMap toMap() {
      ParamMap map = new ParamMap();
      map.put(ReviewConfig.decodeString("hyvexmsr"), this.callDuration);
      String ext = this.extMessage;
      // An empty extra text is left out just like a null one, so the key appears only when there
      // is text to carry.
      if (ext != null && ext.length() != 0) {
         map.put(ReviewConfig.decodeString("i|x"), this.extMessage);
      }

      return map;
   }

   public static final class Companion {
   }
}
