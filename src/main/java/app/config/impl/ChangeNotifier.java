/*
 * Runnable that notifies the change listeners held by ConfigManager; one shared instance is
 * exposed, since the class keeps no state of its own.
 */
package app.config.impl;

import app.config.api.ChangeListener;

import com.google.gson.JsonElement;
import com.syradex.lib.cloudconfig.core.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChangeNotifier implements Runnable{
    public static final ChangeNotifier instance =new ChangeNotifier();


    @Override
    public void run() {
        HashMap<String, Map<String, JsonElement>> configs = ConfigManager.configs;
        ConfigManager.gson.toJson(configs);
        // pendingKeys is a lazy holder whose value is an ArrayList of ChangeListener; each is
        // called in list order on the thread running this task.
        Iterator iterator = ((ArrayList) ConfigManager.pendingKeys.getValue()).iterator();
        while (iterator.hasNext()) {
            ((ChangeListener) iterator.next()).onChanged();
        }
    }
}
