/*
 * Runnable that calls onStart on each ConfigListener from ConfigManager.getCallbacks, passed
 * through ListJoiner.unmodifiable; one shared instance suffices because the class keeps no state.
 */
package app.config.impl;

import app.config.api.ConfigListener;

import com.syradex.lib.cloudconfig.core.ConfigManager;

import java.util.Iterator;

import app.collections.ListJoiner;

public final class StartNotifier implements Runnable{
    public static final StartNotifier instance =new StartNotifier();


    @Override
    public void run() {
        Iterator iterator = ((Iterable) ListJoiner.unmodifiable(ConfigManager.getCallbacks())).iterator();
        while (iterator.hasNext()) {
            ((ConfigListener) iterator.next()).onStart();
        }
    }
}
