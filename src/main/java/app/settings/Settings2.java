/*
 * Settings2 exposes configuration flags and strings, and its nested SettingsProvider resolves the
 * implementation through RalraTia. getInstance rebuilds a router key by rotating each character,
 * then checks RalraTia's soft instance map. On a miss it instantiates the class registered in the
 * routers map and caches it in the soft map. Lookup errors are printed and swallowed, so a failed
 * lookup always ends in an IllegalArgumentException whose message is rebuilt the same way.
 */
package app.settings;

import com.syradex.lib.ralratia.RalraTia;

import nestedmap.NestedConcurrentMap;

public interface Settings2 {

    // ===================== Static Provider =====================
    final class SettingsProvider {
        /**
         * Returns the cached instance from RalraTia if there is one. Otherwise it instantiates the
         * registered class and caches it. Throws IllegalArgumentException when neither path yields
         * a Settings2.
         */
        public static Settings2 getInstance() {
            // Decode the router key
            char[] keyChars = new char[19];
            // Characters from 33 to 127 are shifted back by 37 inside a 94-wide band starting at
            // 33, and all other characters, such as spaces, are copied as they are.
            for (int index = 0; index < 19; index++) {
                int code = "ccettcnsmrxchijeypx".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    // Java's % keeps the dividend's sign, so codes below 37 need this wrap: code
                    // 34 becomes -3, wraps to 91 and ends as 124.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                keyChars[index] = (char) code;
            }
            String key = new String(keyChars);

            Settings2 instance = null;

            // Any Throwable from the lookup or reflective creation is printed and swallowed,
            // leaving instance null so control reaches the throw below.
            try {
                RalraTia ralraTia = RalraTia.getInstance();

                NestedConcurrentMap softMap = ralraTia.getSoftRouterInstanceMap();
                // A null soft map skips the cache and goes straight to the routed class.
                Object cached = softMap != null ? softMap.get(Settings2.class, key) : null;

                instance = cached instanceof Settings2
                        ? (Settings2) cached
                        : null;

                if (instance == null) {
                    Class<?> clazz = (Class<?>) ralraTia.getRoutersMap()
                            .get(Settings2.class, key);

                    // newInstance needs an accessible no-arg constructor, and a created object
                    // that is not a Settings2 is discarded.
                    Object created = clazz != null ? clazz.newInstance() : null;

                    instance = created instanceof Settings2
                            ? (Settings2) created
                            : null;

                    // Only a successful creation is cached, so a failed lookup is retried on every
                    // call.
                    if (instance != null) {
                        NestedConcurrentMap instanceMap = ralraTia.getSoftRouterInstanceMap();
                        if (instanceMap != null) {
                            instanceMap.put(Settings2.class, key, instance);
                        }
                    }
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }

            if (instance != null) {
                return instance;
            }

            // Decode the error message
            char[] messageChars = new char[36];
            // The error text goes through the same rotation as the key; spaces stay as they are.
            for (int index = 0; index < 36; index++) {
                int code = "MWTMrwxeppGsrjmk ger rsx fi rypp %%%".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                messageChars[index] = (char) code;
            }
            String message = new String(messageChars);
            throw new IllegalArgumentException(message);
        }
    }

    // ===================== Interface =====================

    boolean isEnabled();

    String getSource();

    boolean isDebug();

    boolean isSandbox();

    boolean isLoggingEnabled();

    boolean isTestMode();

    String getBaseUrl();

    boolean isPremium();

    String getToken();

    String getAppId();

    boolean isOffline();

}
