/*
 * Runnable that walks a prepared list of listeners. With kind 0 it casts each item to
 * ForegroundListener and passes notifyForeground to onStateChanged. With any other kind it casts
 * each item to SessionListener and calls flush. Items are handled in list order.
 */
package app.lifecycle4;

import java.util.ArrayList;
import java.util.List;

import app.logging2.TaggedLogger;
import app.session8.SessionListener;
import app.session8.SessionTracker;

public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final List items;
    public final boolean notifyForeground;

    public ListenerNotifier(int kind, ArrayList items, boolean notifyForeground) {
        this.kind = kind;
        this.items = items;
        this.notifyForeground = notifyForeground;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                for (Object obj : items) {
                    // An item that is not a ForegroundListener throws ClassCastException and stops
                    // the loop, so later items are not notified.
                    ForegroundListener listener = (ForegroundListener) obj;
                    listener.onStateChanged(notifyForeground);
                }
                return;

            default:

                // Every other kind calls flush and ignores notifyForeground.
                TaggedLogger log = SessionTracker.log;
                for (Object obj : items) {
                    SessionListener session = (SessionListener) obj;
                    session.flush();
                }
        }
    }
}
