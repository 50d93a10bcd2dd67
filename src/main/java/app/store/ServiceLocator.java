/*
 * Finds an object for a requested class through RalraTia's router maps under one fixed derived
 * name. A cached instance is returned first; otherwise the registered class is instantiated and
 * cached for later calls.
 */
package app.store;

import com.syradex.lib.ralratia.RalraTia;

public final class ServiceLocator {
    /**
     * Tries getSoftRouterInstanceMap().get(c, name) first. If that gives null, the Class from getRoutersMap().get(c, name) is
     * instantiated and passed to getSoftRouterInstanceMap().put(c, name, ...). Any Throwable gives null.
     */
    public static Object resolve(Class c) {
        // The lookup name comes from the same shift-by-37 loop over a fixed literal.
        char[] chars = new char[19];
        for (int i = 0; i < 19; i++) {
            int code = "ccettcnsmrxchijeypx".charAt(i);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        String name = new String(chars);

        Object service;
        try {
            RalraTia instance = RalraTia.getInstance();
            service = instance.getSoftRouterInstanceMap().get(c, name);
            // instanceof Object fails only for null, so this keeps any non-null cached value.
            if (!(service instanceof Object)) {
                service = null;
            }

            Object instance2;
            if (service == null) {
                service = instance.getRoutersMap().get(c, name);
                Class clazz = (Class) service;
                if (clazz != null) {
                    // newInstance needs an accessible no-argument constructor; any failure lands
                    // in the Throwable handler and gives null.
                    instance2 = clazz.newInstance();
                } else {
                    instance2 = null;
                }

                if (!(instance2 instanceof Object)) {
                    instance2 = null;
                }

                service = instance2;
                if (instance2 != null) {
                    instance.getSoftRouterInstanceMap().put(c, name, instance2);
                    service = instance2;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            service = null;
        }

        return service != null ? service : null;
    }
}
