/*
 * Click listener whose mode-0 branch only reads BonusPage.STATE and whose other modes return at
 * once; a click changes nothing here.
 */
package app.bonus2;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
   public final int mode;

   public EmptyClickListener(int mode) {
      this.mode = mode;
   }

   @Override
   public final void onClick(View it) {
      switch (this.mode) {
         case 0: {
            int state = BonusPage.STATE;
            return;
         }
         default:
            return;
      }
   }
}
