/*
 * Runnable with two actions chosen by mode. Mode 0 registers an output-saving callback on the
 * capture controller. Every other mode builds a dynamic proxy for a listener interface and
 * registers it on a target object through reflection, guarded by ErrorGuard. The guarded path
 * returns without effect when its class is disabled, when no arguments can be built, or when any
 * step throws.
 */
package app.callbacks4;

import crashguard.ErrorGuard;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Executor;

import proxy.ListenerProxy;
import proxy.Reflection;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Argument order differs from DispatchRunnable: target first, then three arguments, then mode
     * last.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i2) {
        this.mode = i2;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Reflection.Query query;
        Runnable runnable;
        List list;
        switch (this.mode) {
            case 0:
                ((ImageCaptureController) this.target).addListener((ImageCaptureController.OutputOptions) this.arg1, (Executor) this.arg2, (ImageCaptureController.OnSavedCallback) this.arg3);
                return;
            default:
                ListenerProxy listenerProxy = (ListenerProxy) this.target;
                runnable = (Runnable) this.arg1;
                query = (Reflection.Query) this.arg2;
                list = (List) this.arg3;
                ListenerProxy.Companion companion = ListenerProxy.Companion;
                // A class listed in ErrorGuard.disabledClasses makes this action a no-op.
                if (ErrorGuard.disabledClasses.contains(ListenerProxy.class)) {
                    return;
                }
                Class listenerClass = listenerProxy.listenerClass;
                try {
                    // The proxy implements listenerClass using that class's loader, and its
                    // handler is built with the runnable as its only argument.
                    Object newProxyInstance = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, listenerProxy.new Handler(new Object[]{runnable}));
                    // A null from buildArguments means nothing is registered.
                    Object arguments = listenerProxy.buildArguments(query, list);
                    if (arguments != null) {
                        Class<?> cls = listenerProxy.targetClass;
                        Method method = listenerProxy.registerMethod;
                        // Calls registerMethod on targetClass against the proxy's instance,
                        // passing the built arguments and the proxy.
                        Reflection.invoke(cls, listenerProxy.getInstance(), method, arguments, newProxyInstance);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    ErrorGuard.handleThrowable(ListenerProxy.class, th);
                    return;
                }
        }
    }
}
