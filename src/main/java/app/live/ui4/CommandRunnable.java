/*
 * Runs one command, chosen by an integer code, against a live push fragment, with an integer value
 * attached. Code 6 resets the fragment's publishing and retry state, marks the RTC manager as
 * joined, posts room notification 8201 and reports a stat. Code 9 clears the joined flag and
 * derives whether local video has started from the value. Codes 6 and 9 do nothing unless the
 * fragment is resumed. Codes 12 and 13 forward the value to the fragment, codes 14 and 15 post
 * gift notifications, and every other code is only logged.
 */
package app.live.ui4;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import logging.Logger;
import app.activity.ToastUtils;
import app.config8.RtcManager;
import app.flags2.StatsReporter;
import app.format.CharLoopHelper;
import app.lazy.CommonUtils;
import app.livedata2.LiveGiftNotification;
import app.livedata2.LiveRoomNotification;
import app.messages.MessageFormatter;
import app.room.query.BoolFormatter;
import app.user.UserRepository;
import eventbus.EventBus;

public final class CommandRunnable implements Runnable {
    /**
     * Selects the branch in run; only 6, 9, 12, 13, 14 and 15 have their own handling.
     */
    public final int code;
    public final LivePushBaseFragment fragment;
    /**
     * Payload whose meaning depends on the code: a user id for 12 and 13, a count or index for the
     * stat and gift branches.
     */
    public final int value;

    public CommandRunnable(int code, LivePushBaseFragment fragment, int value) {
        this.code = code;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        String str;
        // The fields are copied to locals once, so every branch below reads the same three values.
        int value = this.value;
        int code = this.code;
        LivePushBaseFragment livePushBaseFragment = this.fragment;
        switch (code) {
            case 6:
                // A start result that arrives after the fragment has left the resumed state is
                // dropped.
                if (livePushBaseFragment.resumed) {
                    livePushBaseFragment.onPrepare();
                    if (livePushBaseFragment.pkMode) {
                        livePushBaseFragment.onPreviewReady();
                    }
                    livePushBaseFragment.localVideoStarted = false;
                    RtcManager.joined = true;
                    com.airbnb.lottie.DB db = new com.airbnb.lottie.DB(livePushBaseFragment.stateDumpAction, 3);
                    livePushBaseFragment.mainHandler.removeCallbacks(db);
                    // Zeroing the status code and retry count means a later failure starts
                    // retrying from the beginning.
                    livePushBaseFragment.lastStatusCode = 0;
                    livePushBaseFragment.retryCount = 0;
                    // cameraReady is set to true just below, so this toast shows only on the first
                    // successful start, not on repeats.
                    if (!livePushBaseFragment.cameraReady) {
                        ToastUtils.showShortToast(AppResources.getStringById(R.string.nmt));
                    }
                    livePushBaseFragment.cameraReady = true;
                    livePushBaseFragment.isPublishing = false;
                    // Shared index 2 is set before room notification 8201 is posted, so
                    // subscribers of 8201 already see it.
                    CommonUtils.sharedIndex = 2;
                    EventBus.postEvent(new LiveRoomNotification(8201, null));
                    // shift printable ASCII characters back to build the event name
                    char[] joinChars = new char[19];
                    // Each character from 33 to 127 becomes ((ch - 37) mod 94) + 33, which moves
                    // it four places back through the 94 printable characters with wrap-around.
                    // For example 35 gives -2, the fix-up makes that 92, and the result is 125.
                    // Characters outside that range, such as spaces, are copied unchanged.
                    for (int k = 0; k < 19; k++) {
                        int ch = "egxmsrcnsmrcglerrip".charAt(k);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        joinChars[k] = (char) ch;
                    }
                    StatsReporter.reportIndexed(StatsReporter.INSTANCE, new String(joinChars), value);
                    return;
                }
                return;
            case 9:
                if (livePushBaseFragment.resumed) {
                    // Cleared before the flag is parsed, so the manager reads as not joined even
                    // when local video turns out not to have started.
                    RtcManager.joined = false;
                    String valueOf = String.valueOf(value);
                    // The int is turned into its decimal string first, because the parser takes a
                    // string. Its boolean result decides whether room notification 8194 is posted.
                    livePushBaseFragment.localVideoStarted = BoolFormatter.parseFlag(UserRepository.INSTANCE, valueOf);
                    if (livePushBaseFragment.localVideoStarted) {
                        EventBus.postEvent(new LiveRoomNotification(8194, Boolean.TRUE));
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // Codes 12 and 13 hand the raw value straight to the fragment, with no resumed
                // check.
                livePushBaseFragment.muteRemoteUser(value);
                return;
            case 13:
                livePushBaseFragment.onRemoteUserChanged(value);
                return;
            case 14:
                // The gift notification carries the boxed value, and the stat below is reported
                // with that same value.
                EventBus.postEvent(new LiveGiftNotification(8204, Integer.valueOf(value)));
                char[] decodedChars = new char[25];
                for (int k = 0; k < 25; k++) {
                    int ch = "srJmvwxViqsxiZmhisHigshih".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    decodedChars[k] = (char) ch;
                }
                StatsReporter.reportIndexed(StatsReporter.INSTANCE, new String(decodedChars), value);
                return;
            case 15:
                StringBuilder builder = new StringBuilder();
                char[] frameChars = new char[36];
                for (int k = 0; k < 36; k++) {
                    int ch = "EGXMSRcJMVWXcVIQSXIcZMHIScJVEQI ymhA".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    frameChars[k] = (char) ch;
                }
                // The log text is the decoded prefix followed by the value. Gift notification 8206
                // is posted after logging, whether or not logging succeeds.
                String message = CharLoopHelper.buildMessage(frameChars, builder, value);
                Logger.info(LivePushBaseFragment.TAG, message);
                EventBus.postEvent(new LiveGiftNotification(8206, Integer.valueOf(value)));
                return;
            default:
                // Unknown codes still leave a trace: the code and the value are written into one
                // log line.
                str = MessageFormatter.format("egxmsrA", new StringBuilder(), code, " ymhA", value);
                Logger.info(LivePushBaseFragment.TAG, str);
                return;
        }
    }
}
