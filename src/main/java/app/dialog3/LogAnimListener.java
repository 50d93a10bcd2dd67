/*
 * Reports an AnimEffectView download to logging. onStart writes a debug entry, and onResult passes
 * the success flag to ExtractorLogHelper.logWithFlag; both use the same tag from Account.load.
 */
package app.dialog3;

import app.account.ExtractorLogHelper;
import logging.Logger;
import app.strings.Account;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class LogAnimListener implements AnimEffectView.DownloadListener {
    @Override
    public final void onResult(boolean z) {
        String tag = Account.load("hu1IjjigxTpe}ivLiptiv");
        ExtractorLogHelper.logWithFlag("ErmqIjjigxZmi{ srGsqtpixi mwWyggiwwA", new StringBuilder(), z, tag);
    }

    @Override
    public final void onStart() {
        Logger.INSTANCE.debug(Account.load("hu1IjjigxTpe}ivLiptiv"), Account.load("ErmqIjjigxZmi{ srWxevx"));
    }
}
