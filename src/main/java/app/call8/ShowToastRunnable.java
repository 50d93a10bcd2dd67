/*
 * Runnable that shows a short toast with the text of R.string.skw. It then passes a string, built
 * by the same character shift used elsewhere in this package, to AppResetHelper.launchRequest.
 */
package app.call8;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import app.activity.ToastUtils;
import app.block.AppResetHelper;

public final class ShowToastRunnable implements Runnable {
   public final int title = R.string.skw;

   @Override
   public final void run() {
      ToastUtils.showShortToast(AppResources.getStringById(title));
      // Shift-decode the obfuscated literal.
      char[] chars = new char[14];
      for (int i = 0; i < 14; i++) {
         int code = "rmqcpskmrcjemp".charAt(i);
         if (code <= 127 && code >= 33) {
            code -= 37;
            int wrapped = code % 94;
            if (wrapped < 0) {
               wrapped += 94;
            }
            code = wrapped + 33;
         }
         chars[i] = (char) code;
      }
      AppResetHelper.launchRequest(new String(chars));
   }
}
