/*
 * Action passed as the callback of CardHelper.submitTransaction in TranListPresenter.rebuildItems.
 * It only builds a fixed message with the same shift-by-four rule used elsewhere, then writes it
 * as a warning through the presenter's shared static Logger helper.
 */
package app.tranlist;

import app.core5.Logger;
import payment2.ActionCallback;

public final class ListKeyInitializer implements ActionCallback {
    @Override
    public void run() {
        Logger.ActivityHelper helper = TranListPresenter.helper;
        char[] chars = new char[24];
        // shift printable ASCII characters back by four
        for (int i = 0; i < 24; i++) {
            int charAt = "Ksskpi Xver mw rsx vieh}".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        Logger.warn(helper, new String(chars));
    }
}
