/*
 * Publishes a push token to observers through EventDispatcher, under an event name made of a fixed
 * prefix and a rebuilt suffix. Any Throwable from building the name or sending is caught and
 * logged, so a failure never reaches the caller.
 */
package com.netease.nimlib.mixpush;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.event.EventDispatcher;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;

public class PushTokenReporter {
    /**
     * The token is passed on as it is; a null token is sent as well.
     */
    public static void reportToken(MixPushToken token) {
        try {
            // 逐字符解码
            char[] chars = new char[20];
            // Characters in 33..127 go through DB.hW, and a negative result is raised by 94 before
            // the offset of 33.
            for (int index = 0; index < 20; index++) {
                int charAt = "3sfwivziQm|TywlXsoir".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[index] = (char) charAt;
            }
            // The event name is the fixed prefix with the rebuilt suffix appended.
            EventDispatcher.send("MixPushServiceObserve".concat(new String(chars)), token);
        } catch (Throwable t) {
            // The error message is the rebuilt prefix followed by the Throwable's string form.
            StringBuilder builder = new StringBuilder();
            // 逐字符解码
            char[] chars = new char[27];
            for (int index = 0; index < 27; index++) {
                int charAt = "rsxmj}Qm|TywlXsoir jempih> ".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[index] = (char) charAt;
            }
            Logger.error(builder.append(new String(chars)).append(t).toString());
        }
    }
}
