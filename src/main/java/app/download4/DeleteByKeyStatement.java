/*
 * Supplies the text, via ReviewConfig.decodeString, for the statement DownloadDao.deleteById uses.
 */
package app.download4;

import app.strings.ReviewConfig;

import bPU.tl_2;
import bPU.xK_2;

public final class DeleteByKeyStatement extends xK_2 {
   @Override
   public final String aK() {
      ReviewConfig.decodeString("HIPIXI JVSQ HfGegliHpWter [LIVI xewocoi} A C");
      // The text is computed again on every call.
      return ReviewConfig.decodeString("HIPIXI JVSQ HfGegliHpWter [LIVI xewocoi} A C");
   }

   public DeleteByKeyStatement(tl_2 database) {
      super(database);
   }
}
