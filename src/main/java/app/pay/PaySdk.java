/*
 * Global entry point that stores the Application, runs optional startup components and wires up
 * the registered payment handlers. init needs a non-null Application. It resolves AppInitializer,
 * ActivityHook and LaunchTask from ServiceLocator, starts a device id fetch when the cache is
 * empty, runs each PayHandler in callbacks, and registers an ActivityTracker. getCallbacks hands
 * out copies of the shared list, and getApplication falls back to a reflective lookup when init
 * has not stored an application.
 */
package app.pay;

import app.fields.ClickHandler;
import app.network.ServerConfig;
import app.startup.ActivityHook;
import app.startup.AppInitializer;
import app.startup.LaunchTask;
import app.store.DeviceInfo2;
import app.store.IdFetchThread;
import app.store.Logger;
import app.store.ServiceLocator;
import app.strings.ReviewConfig;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import pay.callback.PayHandler;
import pay.callback.PayListener;

public final class PaySdk {

    public static final Logger.LogTag KEY;
    /**
     * Raw list that init treats as PayHandler objects. Any other element type fails there with
     * ClassCastException during iteration.
     */
    public static final ArrayList callbacks;
    /**
     * Set by init, or lazily by getApplication. It stays null until one of them succeeds.
     */
    public static Application application;

    static {
        // Builds the log tag from an encoded string.
        char[] cs = new char[6];
        for (int i = 0; i < 6; i++) {
            int charAt = "Te}Who".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cs[i] = (char) charAt;
        }
        KEY = new Logger.LogTag(new String(cs));
        callbacks = new ArrayList<>();
    }

    public static void init(Application app, ServerConfig serverConfig, String str) throws PackageManager.NameNotFoundException {
        // Assigned before the null check, so it is set even when init then throws for a null app.
        ClickHandler.config = serverConfig;
        int i = 0;
        if (app != null) {
            application = app;
            // Each component is optional and is skipped when ServiceLocator returns null. They run
            // in this order: initializer, hook, launch task.
            AppInitializer appInitializer = (AppInitializer) ServiceLocator.resolve(AppInitializer.class);
            if (appInitializer != null) {
                appInitializer.initialize(app.getApplicationContext());
            }
            ActivityHook activityHook = (ActivityHook) ServiceLocator.resolve(ActivityHook.class);
            if (activityHook != null) {
                app.getApplicationContext();
                activityHook.run();
            }
            LaunchTask launchTask = (LaunchTask) ServiceLocator.resolve(LaunchTask.class);
            if (launchTask != null) {
                app.getApplicationContext();
                launchTask.execute();
            }
            Context applicationContext = app.getApplicationContext();
            int status = IdFetchThread.ZERO;
            // The fetch thread starts only when DeviceInfo2.deviceIdCache is null or empty.
            if (TextUtils.isEmpty(DeviceInfo2.deviceIdCache)) {
                new IdFetchThread(applicationContext).start();
            }
            // Handlers run in list order. Each one is logged, then executed, and then every
            // PayListener in its params map receives onDismiss.
            for (PayHandler helper : (ArrayList<PayHandler>) callbacks) {
                StringBuilder builder = new StringBuilder();
                char[] cs = new char[16];
                for (int i1 = 0; i1 < 16; i1++) {
                    int charAt = "wyttsvx ehetxiv>".charAt(i1);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int i2 = charAt % 94;
                        if (i2 < 0) {
                            i2 += 94;
                        }
                        charAt = i2 + 33;
                    }
                    cs[i1] = (char) charAt;
                }
                String decode = builder.append(new String(cs)).append(helper).toString();
                Logger.info(KEY, decode);
                helper.execute();
                // Every value in params is cast to PayListener here, so each value must be one.
                for (Map.Entry entry : (Set<Map.Entry>) helper.params.entrySet()) {
                    ((PayListener) entry.getValue()).onDismiss();
                }
            }
            // Registered last, so the tracker receives only lifecycle events that happen after
            // this call.
            app.registerActivityLifecycleCallbacks(new ActivityTracker(str));
            return;
        }
        // A null Application aborts init with a RuntimeException carrying a decoded message, after
        // ClickHandler.config has already been set.
        char[] cs = new char[20];
        for (; i < 20; i++) {
            int charAt = "ettpmgexmsr mw rypp%".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cs[i] = (char) charAt;
        }
        String decode2 = new String(cs);
        throw new RuntimeException(decode2);
    }

    /**
     * Returns a shallow copy, so callers iterating it are unaffected by later additions to
     * callbacks. The handler objects themselves are shared.
     */
    public static ArrayList getCallbacks() {
        return new ArrayList(callbacks);
    }

    /**
     * The class and method names come from decoded strings, and the method is invoked statically
     * with no arguments. If any of the four caught exceptions occurs, the stack trace is printed,
     * null is stored, and the lookup runs again on the next call.
     */
    public static Application getApplication() {
        if (application == null) {
            Application application2 = null;
            try {
                application2 = (Application) Class.forName(ReviewConfig.decodeString("erhvsmh2ett2Egxmzmx}Xlvieh")).getMethod(ReviewConfig.decodeString("gyvvirxEttpmgexmsr")).invoke(null, new Object[0]);
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException | ClassNotFoundException e) {
                e.printStackTrace();
            }
            application = application2;
        }
        return application;
    }
}
