/*
 * Implements TextProvider. getName and getHeader return the current value of a StateStore resolved
 * through RalraTia, and throw IllegalStateException when none resolves. The other four getters
 * return fixed strings decoded one character at a time from literals. Nothing is cached, so each
 * call resolves the service or decodes again.
 */
package app.anim;

import androidx.appcompat.widget.DB;

import com.syradex.lib.ralratia.RalraTia;

import app.contract.TextProvider;
import app.format.FormatUtil;
import app.state2.StateStore;

public final class RalraTiaConfig implements TextProvider {
   @Override
   public final String getName() {
      // Resolved on every call, so the result follows whichever StateStore instance is registered
      // at that moment.
      Object service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
      if (service == null) {
         String message = FormatUtil.buildMessage("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi");
         // A missing StateStore is fatal here; no default text is returned.
         throw new IllegalStateException(message.toString());
      }
      return ((StateStore) service).getValue();
   }

   @Override
   public final String getTitle() {
      // The array length must match the literal's length; a shorter literal would make charAt
      // throw StringIndexOutOfBoundsException.
      char[] chars = new char[7];

      for (int i = 0; i < 7; i++) {
         int c = "3wk{3{w".charAt(i);
         if (c <= 127 && c >= 33) {
            int shifted = DB.hW(c, 33, 4, 94);
            // A negative result is brought into 0..93 before adding 33, so decoded characters stay
            // within the printable range.
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }

         chars[i] = (char) c;
      }

      return new String(chars);
   }

   @Override
   public final String getHint() {
      char[] chars = new char[1];

      // With a one-character literal the loop runs exactly once.
      for (int i = 0; i < 1; i++) {
         int c = "5".charAt(i);
         if (c <= 127 && c >= 33) {
            int shifted = DB.hW(c, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }

         chars[i] = (char) c;
      }

      return new String(chars);
   }

   @Override
   public final String getHeader() {
      Object service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
      if (service == null) {
         String message = FormatUtil.buildMessage("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi");
         throw new IllegalStateException(message.toString());
      }
      return ((StateStore) service).getValue();
   }

   @Override
   public final String getBody() {
      // 190 must equal the literal's length, including its escaped backslashes and newlines.
      char[] chars = new char[190];

      for (int i = 0; i < 190; i++) {
         int c = "QMKNEsKFEPz^rK8jxgZ{FNXmq6WUih99yhvSKKMn/F~neORv9<uonP5wS{WtKX7M\nHLe}kh[eyyrgHt=wEHtk:ViwNIis/vh]|lFGJhinT~RZLG4NO\\\\44uy<Rm9~o7X3\n^~Ist:yfzGUJ}3;n9NOMUzRU^KIPV/Jj5NUSLkO8xSwKpgrh:]\\REkQFEEIA"
            .charAt(i);
         // The newline characters in this literal fall outside 33..127 and are copied unchanged,
         // so the decoded text keeps its line breaks.
         if (c <= 127 && c >= 33) {
            int shifted = DB.hW(c, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }

         chars[i] = (char) c;
      }

      return new String(chars);
   }

   @Override
   public final String getFooter() {
      char[] chars = new char[8];

      for (int i = 0; i < 8; i++) {
         int c = "3wk{3etm".charAt(i);
         if (c <= 127 && c >= 33) {
            int shifted = DB.hW(c, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }

         chars[i] = (char) c;
      }

      return new String(chars);
   }
}
