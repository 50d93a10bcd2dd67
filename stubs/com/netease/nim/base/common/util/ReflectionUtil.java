// Stand-in for the IM UI kit's ReflectionUtil (com.netease.nim.base.common.util), which no registry
// serves: calls a method of an object by its name.
package com.netease.nim.base.common.util;

import java.lang.reflect.Method;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /**
     * Calls the named method of obj (its class or a superclass, public or not) with args, whose
     * classes pick the overload; null args call the method without arguments. Returns the
     * method's result, or null when the method is missing or the call fails.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args) {
        if (obj == null || methodName == null) {
            return null;
        }
        Object[] callArgs = args != null ? args : new Object[0];
        Class<?>[] types = new Class<?>[callArgs.length];
        for (int i = 0; i < callArgs.length; i++) {
            types[i] = callArgs[i] != null ? callArgs[i].getClass() : Object.class;
        }
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod(methodName, types);
                method.setAccessible(true);
                return method.invoke(obj, callArgs);
            } catch (NoSuchMethodException e) {
                // looked up again in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
