/*
 * Handles the server's answer to one event upload and decides what the dispatcher does next.
 * onResponse logs the result and posts follow-up work to the dispatcher's handler. On code 200 the
 * uploaded batch is deleted from EventStore2, and the remaining count decides between continuing,
 * scheduling or clearing. On any other code a ReportRetryTask only checks the store size, clearing
 * it at 10000 or more. The constructor captures the batch, threshold and retry count that the
 * success path needs.
 */
package com.netease.nimlib.apm.event;

import strings.StringDecoder;

import com.netease.nimlib.apm.event.callback.EventCallback;
import com.netease.nimlib.apm.event.store.EventStore2;
import com.netease.nimlib.log.Logger;

import java.util.List;

class UploadCallback implements EventCallback {
    final EventDispatcher dispatcher;
    /**
     * The batch sent in this upload; it is removed from the store only after a 200 response.
     */
    final List events;
    final int threshold;
    final int retryCount;

    public UploadCallback(EventDispatcher dispatcher, List events, int threshold, int retryCount) {
        this.dispatcher = dispatcher;
        this.events = events;
        this.threshold = threshold;
        this.retryCount = retryCount;
    }

    /**
     * Runs after a non-200 response. It deletes nothing and calls no dispatcher method; it only
     * wipes the store once 10000 or more events are held. Failures are logged and swallowed.
     */
    private static void flushEvents() {
        try {
            int totalEvents = EventStore2.count();
            Logger.info(StringDecoder.decodeString("ejxiv vitsvx izirx jempih0 gyvvirxIzirxGsyrx A ") + totalEvents);
            if (totalEvents >= 10000) {
                Logger.warn(StringDecoder.decodeString("gpiev izirx hf"));
                EventStore2.clear();
            }
        } catch (Throwable throwable) {
            // printable ASCII characters are rotated within the range 33..126
            char[] chars = new char[43];
            for (int i = 0; i < 43; i++) {
                int c = "IzirxVitsvxiv vitsvx jempih0 srViwypx ivvsv".charAt(i);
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
            Logger.error(new String(chars), throwable);
        }
    }

    private void reportEvents(List events, int threshold, int retryCount) {
        try {
            EventStore2.delete(events);
            int totalEvents = EventStore2.count();
            Logger.info(StringDecoder.decodeString("ejxiv vitsvx izirx wyggiww0 gyvvirxIzirxGsyrx A ") + totalEvents);
            // This is checked before the threshold, so a store at 10000 or more is wiped and
            // returns to the normal schedule instead of continuing.
            if (totalEvents >= 10000) {
                Logger.warn(StringDecoder.decodeString("gpiev izirx hf"));
                EventStore2.clear();
                EventDispatcher.scheduleNextReport(dispatcher);
                return;
            }
            // Example: with threshold 50 and 60 events left, it continues with true. With 10 left
            // and retryCount 2, it continues with false. With 10 left and retryCount 0, it falls
            // to the regular schedule.
            if (totalEvents >= threshold) {
                EventDispatcher.continueReport(dispatcher, true);
            } else if (retryCount > 0) {
                EventDispatcher.continueReport(dispatcher, false);
            } else {
                EventDispatcher.scheduleNextReport(dispatcher);
            }
        } catch (Throwable throwable) {
            char[] chars = new char[44];
            for (int i = 0; i < 44; i++) {
                int c = "IzirxVitsvxiv vitsvx wyggiww0 srViwypx ivvsv".charAt(i);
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
            Logger.error(new String(chars), throwable);
        }
    }

    public static void runFlushTask() {
        flushEvents();
    }

    @Override // com.netease.nimlib.apm.event.callback.EventCallback
    public void onResponse(int code, String response, Throwable throwable) {
        Logger.info(StringDecoder.decodeString("vitsvx izirx viwypx A ") + code + StringDecoder.decodeString("0Viwtsrwi A ") + response);
        if (code == 200) {
            UploadCallback parent = this;
            // The lambda runs on the dispatcher's handler, so the delete and count happen there
            // rather than inside this callback.
            EventDispatcher.getHandler(dispatcher).post(() -> parent.reportEvents(events, threshold, retryCount));
        } else {
            EventDispatcher.getHandler(dispatcher).post(new ReportRetryTask());
        }
    }
}
