package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Only code 9999 flushes the shared recorder; other codes get default handling.
        if (message.what == 9999) {
            StatsRecorder.shared.flush();
        }
    }
}
