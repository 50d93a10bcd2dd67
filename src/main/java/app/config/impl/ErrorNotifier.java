/*
 * Runnable that calls onError on each ConfigListener from ConfigManager.getCallbacks, iterating
 * the view made by ListJoiner.unmodifiable; it holds no state.
 */
package app.config.impl;

import app.config.api.ConfigListener;

import com.syradex.lib.cloudconfig.core.ConfigManager;

import java.util.Iterator;

import app.collections.ListJoiner;

public final class ErrorNotifier implements Runnable {

    public ErrorNotifier(int i, String str) {



    }

    @Override
    public void run() {
        Iterator iterator = ((Iterable) ListJoiner.unmodifiable(ConfigManager.getCallbacks())).iterator();
        while (iterator.hasNext()) {
            ((ConfigListener) iterator.next()).onError();
        }    }
}
