/*
 * IntListener that ignores every value it receives.
 */
package app.platform.view;

import app.callbacks.IntListener;

public final class NoopIntListener implements IntListener {
    @Override
    public final void onValue(int i) {
    }
}
