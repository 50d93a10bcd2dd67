/*
 * A TimerTask that, on each timer tick, restarts the private room call for the view model's
 * current call id. PrivateRoomTimerCoroutine schedules it on a Timer at the poll interval.
 * Exceptions from the restart are caught and logged, because an exception escaping run would end
 * the Timer thread and stop all later ticks.
 */
package app.bag3;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import logging.Logger;

import java.util.TimerTask;

public final class PollTask extends TimerTask {
    public final PrivateRoomViewModel room;

    public PollTask(PrivateRoomViewModel privateroomviewmodel) {
        room = privateroomviewmodel;
    }

    @Override
    public final void run() {
        PrivateRoomViewModel privateroomviewmodel = room;
        try {
            PrivateRoomCallInfo callInfo = privateroomviewmodel.callInfo;
            String s;
            if (callInfo != null) {
                s = callInfo.getRoomCallId();
            } else {
                s = null;
            }
            // A missing callInfo or call id becomes an empty string, so restartCall is never
            // passed null.
            if (s == null) {
                s = "";
            }
            PrivateRoomViewModel.restartCall(privateroomviewmodel, s);
        } catch (Exception exception) {
            // Decodes the message by rotating the printable ASCII characters
            char[] chars = new char[18];
            for (int i = 0; i < 18; i++) {
                int c = "lievxfiex ivvsv i>".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The shared view model TAG is used, so these errors sit beside the heartbeat logs.
            Logger.error(PrivateRoomViewModel.TAG,
                    new StringBuilder().append(new String(chars)).append(exception).toString());
        }
    }
}
