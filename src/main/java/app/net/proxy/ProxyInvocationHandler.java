/*
 * Forwards each call made on a dynamic proxy to the holder's target by reflection, passing a copy
 * of the arguments. Exceptions thrown by the target come back wrapped in
 * InvocationTargetException.
 */
package app.net.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final ProxyHolder holder;

    public ProxyInvocationHandler(ProxyHolder proxyHolder) {
        this.holder = proxyHolder;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        // Calls with no arguments arrive with a null array, which Method.invoke handles only as an
        // empty one here.
        if (objArr == null) {
            objArr = new Object[0];
        }
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        return method.invoke(this.holder.target, copyOf);
    }
}
