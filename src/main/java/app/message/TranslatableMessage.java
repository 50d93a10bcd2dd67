/*
 * Holds a text message and an optional translation. decodeFields and toMap read and write exactly
 * these two keys. getAttachType returns the message text itself rather than a fixed type string.
 */
package app.message;

import androidx.appcompat.widget.DB;

import app.params.ParamMap;
import app.strings.ReviewConfig;

public final class TranslatableMessage extends AppState {

   public static final TranslatableCompanion Companion = new TranslatableCompanion();

   private static final String              KEY_MESSAGE  = "content";

   private static final String              KEY_TRANSLATE_MESSAGE  = "translate";
   private String                           content;

   private String                           translate;

   public TranslatableMessage() {
      // Both strings start null and stay null until decodeFields reads them.
      super(2);
      this.content = null;
      this.translate = null;
   }

   @Override
   public final void decodeFields(ParamMap paramMap) {
      this.content   = paramMap.getString(ReviewConfig.decodeString("gsrxirx"));
      this.translate = paramMap.getString(ReviewConfig.decodeString("xverwpexi"));
   }


   public final String getTranslate() {
      return this.translate;
   }

   @Override
   public final String getAttachType() {
      String text = this.content;
      if (text == null || text.length() == 0) {
         text = this.translate;
         if (text == null) {
            // shifts each printable ASCII character back within the 33..126 range
            char[] cs = new char[0];
            // The literal has length zero, so the loop never runs and the result is an empty
            // string.
            for (int i = 0; i < 0; i++) {
               int charAt = "".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[i] = (char) charAt;
            }
            text = new String(cs);
         }
      } else {
         text = this.content;
      }
      return text;
   }

   @Override
   public final ParamMap toMap() {
      ParamMap paramMap = new ParamMap();
      String   key = ReviewConfig.decodeString("gsrxirx");
      paramMap.put(key, this.content);

      key = ReviewConfig.decodeString("xverwpexi");
      paramMap.put(key, this.translate);
      return paramMap;
   }

   public static final class TranslatableCompanion {
   }
}
