/*
 * Host activity that keeps the game center debug flag across activity recreation.
 * onSaveInstanceState writes GameCenterCache.isDebug into the bundle. onRestoreInstanceState reads
 * the flag back, resolves the registered GameCenterService and calls its init again, so the cache
 * path and session values are rebuilt. The layout id of 0 and the empty initData mean the activity
 * supplies no layout or data of its own.
 */
package app.gamecenter;

import android.os.Bundle;

import androidx.appcompat.widget.DB;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import com.syradex.lib.ralratia.RalraTia;

import app.ui5.BaseActivity;

import app.api.GameCenterService;

public class GameCenterActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // With a null bundle nothing is restored and init is not called.
        if (bundle != null) {
            GameCenterCache.isDebug = bundle.getBoolean(ReviewConfig.decodeString("ccmwchifykcc"), false);
            Object resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(GameCenterService.class);
            // Init runs only when the service lookup succeeds, and the return skips the exception
            // below.
            if (resolveInstance != null) {
                ((GameCenterService) resolveInstance).init(getApplicationContext(), GameCenterCache.isDebug);
                return;
            }
            String message = MessageBuilder2.format("Riih mqtp ", new StringBuilder(), GameCenterService.class, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Rotates each printable character within the 33..126 range.
        char[] key = new char[12];
        for (int index = 0; index < 12; index++) {
            int code = "ccmwchifykcc".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            key[index] = (char) code;
        }
        // Stores the flag under a key built from the same literal that onRestoreInstanceState
        // decodes.
        bundle.putBoolean(new String(key), GameCenterCache.isDebug);
        super.onSaveInstanceState(bundle);
    }
}
