/*
 * Runnable that calls onChanged on each listener in the list it was given, in list order, on
 * whichever thread runs it. ObservablePrefs posts one when a preference changes and the listener
 * list is not empty.
 */
package app.prefs4;

import java.util.ArrayList;
import java.util.List;

public final class ListenerNotifier implements Runnable {

    @SuppressWarnings("FieldCanBeLocal")
    public final ObservablePrefs store;

    public final List<ChangeListener> changeListeners;

    public ListenerNotifier(final ObservablePrefs store,
                            final ArrayList<ChangeListener> changeListeners,
                            final String key) {
        this.store = store;
        this.changeListeners = changeListeners;
    }

    @Override
    public void run() {
        for (final ChangeListener listener : changeListeners) {
            listener.onChanged();
        }
    }
}
