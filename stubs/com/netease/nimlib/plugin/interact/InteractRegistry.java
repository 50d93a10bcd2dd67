// Stand-in for the IM SDK's plugin registry (the SDK is not served in a usable version): the
// SDK's optional plugins (such as mix push) registered their interfaces here. No plugin is part
// of the in-process SDK stand-in, so a lookup finds none.
package com.netease.nimlib.plugin.interact;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InteractRegistry {
    private static final InteractRegistry INSTANCE = new InteractRegistry();

    private final Map<Class<?>, Object> plugins = new ConcurrentHashMap<>();

    private InteractRegistry() {
    }

    public static InteractRegistry getInstance() {
        return INSTANCE;
    }

    /** The plugin registered for the interface, or null. */
    public Object get(Class<?> type) {
        return plugins.get(type);
    }
}
