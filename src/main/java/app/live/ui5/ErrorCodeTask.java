/*
 * Runnable that handles one numeric room error code for a LiveRoomComponent and forwards the
 * message that came with it. Code 5001 logs an error that carries the code and posts event 4121 on
 * AppEventBus. Code 5002 shows a short toast from string resource nm7. Code 5007 takes no branch
 * action. Any other code is logged as an error with the code appended. Every code then passes
 * through the owner's lastErrorCode check below, which decides whether onRoomError is called.
 */
package app.live.ui5;

import eventbus.AppEventBus;
import app.activity.AppResources;
import logging.Logger;
import app.activity.ToastUtils;
import com.syradex.lite.vibe.app.R;
import kotlin.Lazy;

public final class ErrorCodeTask implements Runnable {
    public final int code;
    public final LiveRoomComponent owner;
    public final String message;

    public ErrorCodeTask(int code, LiveRoomComponent owner, String message) {
        this.code = code;
        this.owner = owner;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int m = this.code;
        // The index is shared by both decoding loops, but only one branch runs per call, so
        // whichever loop runs starts at 0.
        int i = 0;
        if (m != 5001) {
            if (m != 5002) {
                if (m != 5007) {
                    Logger logger = Logger.INSTANCE;
                    String tag = LiveRoomComponent.TAG;
                    StringBuilder builder = new StringBuilder();
                    // shift every printable char back to restore the text
                    char[] cs = new char[14];
                    // Each char from 33 to 127 is moved down 37 places within the 94 printable
                    // codes. The negative branch covers codes below 37: 34 gives -3, Java's %
                    // keeps it -3, +94 makes 91, and +33 yields 124. Chars outside the range, such
                    // as the space, are copied unchanged.
                    for (; i < 14; i++) {
                        int ch = "vxg ivvsvGshi ".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        cs[i] = (char) ch;
                    }
                    Logger.error(tag, builder.append(new String(cs)).append(m).toString());
                }
            } else {
                Lazy lazy = ToastUtils.mainLooperLazy;
                ToastUtils.showShortToast(AppResources.getStringById(R.string.nm7));
            }
        } else {
            char[] cs = new char[0];
            new String(cs);
            Integer codeValue = Integer.valueOf(m);
            String tag = LiveRoomComponent.TAG;
            Logger logger = Logger.INSTANCE;
            StringBuilder builder = new StringBuilder();
            char[] cs1 = new char[11];
            for (; i < 11; i++) {
                int ch = "xsewxIvvsvA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs1[i] = (char) ch;
            }
            String friendlyTxt = builder.append(new String(cs1)).append(codeValue).toString();
            Logger.error(LiveRoomComponent.TAG, friendlyTxt);
            AppEventBus bus = AppEventBus.INSTANCE;
            AppEventBus.post(4121, null);
        }
        LiveRoomComponent owner = this.owner;
        // Every code is stored in lastErrorCode, but onRoomError fires only when the code differs from
        // the stored one. A repeated code is reported once until another arrives. Example: 5002,
        // 5002, 5001 calls onRoomError twice.
        if (owner.lastErrorCode != m) {
            owner.onRoomError(m, this.message);
        }
        owner.lastErrorCode = m;
    }
}
