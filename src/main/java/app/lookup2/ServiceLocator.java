/*
 * Resolves implementations of Logger and AppProvider from the RalraTia registry under one shared
 * decoded name. Each lookup first checks the soft instance map, keyed by interface and name. If
 * that misses, it takes the class registered in the routers map, instantiates it reflectively and
 * stores the new object for later calls. The Logger is resolved once during class initialisation,
 * so a failure there breaks every use of this class. getContext repeats the lookup on each call
 * and returns the provider's application.
 */
package app.lookup2;

import android.content.Context;

import com.syradex.lib.ralratia.RalraTia;

import app.config3.AppProvider;
import app.config3.Logger;
import app.strings.ReviewConfig;
import app.text.MessageBuilder2;

public final class ServiceLocator {

    public static final Logger service;

    static {
        String name = ReviewConfig.decodeString("ccettcnsmrxchijeypx");
        Logger logger = null;
        try {
            RalraTia ralraTia = RalraTia.getInstance();
            nestedmap.NestedConcurrentMap cache = ralraTia.getSoftRouterInstanceMap();
            Object cached;
            if (cache != null) {
                cached = cache.get(Logger.class, name);
            } else {
                cached = null;
            }
            // A cached entry of the wrong type counts as a miss and leads to a fresh instance.
            Logger instance = (Logger) (!(cached instanceof Logger) ? null : cached);
            if (instance == null) {
                Class implClass = (Class) ralraTia.getRoutersMap().get(Logger.class, name);
                Object created;
                if (implClass != null) {
                    // newInstance needs an accessible no-argument constructor; any reflective
                    // failure lands in the catch below.
                    created = implClass.newInstance();
                } else {
                    created = null;
                }
                instance = (Logger) (!(created instanceof Logger) ? null : created);
                if (instance != null) {
                    nestedmap.NestedConcurrentMap store = ralraTia.getSoftRouterInstanceMap();
                    // Without an instance map the object is not kept, so the next lookup creates
                    // another one.
                    if (store != null) {
                        store.put(Logger.class, name, instance);
                    }
                }
            }
            logger = instance;
        } catch (Throwable e) {
            // Lookup errors are printed and swallowed, leaving the result null for the check
            // below.
            e.printStackTrace();
        }
        if (logger == null) {
            String message = MessageBuilder2.build("Riih mqtp ", new StringBuilder(), Logger.class, " mrxivjegi");
            // Thrown from the static initialiser, so the JVM reports it wrapped in an
            // ExceptionInInitializerError when the class first loads.
            throw new IllegalStateException(message.toString());
        }
        service = logger;
    }

    public static Context getContext() {
        String name = ReviewConfig.decodeString("ccettcnsmrxchijeypx");
        AppProvider provider = null;
        try {
            RalraTia ralraTia = RalraTia.getInstance();
            nestedmap.NestedConcurrentMap cache = ralraTia.getSoftRouterInstanceMap();
            Object cached;
            if (cache != null) {
                cached = cache.get(AppProvider.class, name);
            } else {
                cached = null;
            }
            AppProvider instance = (AppProvider) (!(cached instanceof AppProvider) ? null : cached);
            if (instance == null) {
                Class implClass = (Class) ralraTia.getRoutersMap().get(AppProvider.class, name);
                Object created;
                if (implClass != null) {
                    created = implClass.newInstance();
                } else {
                    created = null;
                }
                instance = (AppProvider) (!(created instanceof AppProvider) ? null : created);
                if (instance != null) {
                    nestedmap.NestedConcurrentMap store = ralraTia.getSoftRouterInstanceMap();
                    if (store != null) {
                        store.put(AppProvider.class, name, instance);
                    }
                }
            }
            provider = instance;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Same null check as in the static block, but here the exception reaches the caller of
        // getContext directly.
        if (provider == null) {
            String message = MessageBuilder2.build("Riih mqtp ", new StringBuilder(), AppProvider.class, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
        return provider.getApplication();
    }


}
