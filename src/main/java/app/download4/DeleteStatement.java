/*
 * Supplies the text for the statement DeleteByKeyDao.deleteById uses, decoded on each aK call.
 */
package app.download4;

import app.strings.ReviewConfig;

import bPU.tl_2;
import bPU.xK_2;

public final class DeleteStatement extends xK_2 {
   public DeleteStatement(tl_2 database) {
      super(database);
   }

   @Override
   public final String aK() {
      ReviewConfig.decodeString("HIPIXI JVSQ HfFxViwyqiHexe [LIVI xewocoi} A C");
      return ReviewConfig.decodeString("HIPIXI JVSQ HfFxViwyqiHexe [LIVI xewocoi} A C");
   }
}
