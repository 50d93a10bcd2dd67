/*
 * Opens a live room for a single target through the LiveRoomController service resolved by
 * RalraTia. The two handleLiveStreamLaunch forms forward to launch with a fixed mask. launch
 * resolves origin and extra from that mask and passes the target, source, origin, and an
 * EvnoTorState holding the flag and extra to openRoomWithDefaults.
 */
package app.bridge5;

import android.content.Context;

import app.audit.EvnoTorState;
import app.audit.LiveRoomController;
import app.format.MessageBuilder;

import com.syradex.lib.ralratia.RalraTia;

import java.util.Collections;

public final class CallLauncher {

    // The Kotlin callers' form: origin and extra at their defaults (mask bits 16 and 32).
    public static void handleLiveStreamLaunch(Context context, String targetId, String source, boolean flag) {
        launch(context, targetId, source, flag, null, null, 48);
    }

    // The same with a given origin; extra at its default.
    public static void handleLiveStreamLaunch(Context context, String targetId, String source, boolean flag, String origin) {
        launch(context, targetId, source, flag, origin, null, 32);
    }

    // Bits 16 and 32 of mask select the default values of origin and extra.
    public static void launch(Context context, String targetId, String source, boolean flag, String origin, String extra, int mask) {
        String resolvedOrigin;
        // The four-argument form passes 48, and 48 & 16 is 16, so origin becomes the built-in
        // value; the five-argument form passes 32, and 32 & 16 is 0, so its origin is kept.
        if ((mask & 16) != 0) {
            char[] chars = new char[17];
            for (int index = 0; index < 17; index++) {
                char c = "jvsqcrsxmjmgexmsr".charAt(index);
                if (c <= 127 && c >= '!') {
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (shifted + 33);
                }
                chars[index] = c;
            }
            resolvedOrigin = new String(chars);
        } else {
            resolvedOrigin = origin;
        }
        String resolvedExtra = ((mask & 32) != 0) ? null : extra;
        // A null targetId does nothing, and no service lookup is made.
        if (targetId != null) {
            RalraTia.Companion.getClass();
            Object service = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
            // A missing LiveRoomController implementation throws IllegalStateException with a
            // message naming the interface.
            if (service == null) {
                String message = MessageBuilder.buildMessage("Riih mqtp ", new StringBuilder(), LiveRoomController.class, " mrxivjegi");
                throw new IllegalStateException(message.toString());
            }
            // The single target is wrapped as a one-element list.
            LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(
                    (LiveRoomController) service, context, null, resolvedOrigin, -1,
                    Collections.singletonList(targetId), 0, source, null,
                    new EvnoTorState(flag, false, false, 0, null, resolvedExtra, null, 222), 160);
        }
    }
}
