/*
 * Runs one of two jobs chosen by kind, reading its four Object fields as different types for each
 * job. Kind 0 handles a lost supervisor service: it clears the service and the foreground
 * listener, drops every subscription's task and rebinds. If binding throws, it sets up a receiver
 * and a foreground-triggered poster that retry the rebind later. The other kind sizes an ImageView
 * to a drawable's aspect ratio and logs any failure instead of throwing.
 */
package app.supervisor;

import logging.Logger;
import app.feedback.AppInfo;
import app.feedback.LoggerFacade;
import app.strings.ReviewConfig;
import app.ui6.ViewUtils;
import app.visibility.ForegroundTracker;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.syradex.lib.gartatia.lifecycle.supervisor.DisconnectHandler;
import com.syradex.lib.gartatia.lifecycle.supervisor.Subscription;
import com.syradex.lib.gartatia.lifecycle.supervisor.Supervisor;
import com.syradex.lib.gartatia.lifecycle.supervisor.SupervisorServiceConnection;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import gartatia.lifecycle.LifecycleListener;

import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

/**
 * Kind 0 rebinds the supervisor service after a disconnect; any other kind fits a drawable into an ImageView.
 */
public final class ServiceConnector implements Runnable {

    public final Object component;
    public final Object target;
    public final Object connection;
    public final Object extra;
    /**
     * Selects the job in run; the casts there assume the field types match the kind, and a
     * mismatch throws ClassCastException.
     */
    public final int kind;

    public ServiceConnector(Object component, Object target, Object connection, Object extra, int kind) {
        this.kind = kind;
        this.component = component;
        this.target = target;
        this.connection = connection;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ComponentName name = (ComponentName) component;
                Application application = (Application) target;
                SupervisorServiceConnection supervisorServiceConnection = (SupervisorServiceConnection) connection;
                Intent intent = (Intent) extra;
                LoggerFacade.instance.e(Supervisor.getTAG(), "onServiceDisconnected " + name);
                Supervisor.supervisorService = null;
                ForegroundTracker.setListener(null);
                // Each subscription's task is unsubscribed and set to null; an entry whose task is
                // already null is only reset.
                for (Map.Entry<String, Subscription> entry : Subscription.registry.entrySet()) {
                    Subscription subscription = entry.getValue();
                    LifecycleListener task = subscription.task;
                    if (task != null) {
                        subscription.subscriber.unsubscribe(task);
                    }
                    subscription.task = null;
                }
                LoggerFacade.instance.d(Supervisor.getTAG(), "1a326af0");
                DisconnectHandler.instance.handle(application);
                ReviewConfig.decodeString("KsphirI}i>Weji");
                ReviewConfig.decodeString("");
                // unbindService throws for a connection that is not bound, so that failure is
                // ignored and the rebind still runs.
                try {
                    application.unbindService(supervisorServiceConnection);
                } catch (Throwable e) {
                }
                try {
                    application.bindService(intent, supervisorServiceConnection, 32);
                    LoggerFacade.instance.e(Supervisor.getTAG(), "6f0f63594");
                } catch (Throwable e) {
                    LoggerFacade.instance.e(Supervisor.getTAG(), "92e2b3212b", e);
                    SupervisorReceiver receiver = SupervisorReceiver.instance;
                    SupervisorServiceConnection.RebindAction rebind = new SupervisorServiceConnection.RebindAction(supervisorServiceConnection, application, intent);
                    // An existing pendingTask means a deferred rebind is already set up, so this
                    // attempt only logs; when the supervisor reports connected, nothing is set up
                    // either.
                    if (SupervisorReceiver.pendingTask != null) {
                        LoggerFacade.instance.e(Supervisor.getTAG(), "a44b16");
                    } else if (!Supervisor.isConnected()) {
                        // eventSupplier is the callback that ReadyNotifier invokes.
                        SupervisorReceiver.eventSupplier = rebind;
                        String packageName = AppInfo.packageName;
                        // The package name is looked up once and cached in AppInfo, then copied to
                        // the receiver.
                        if (packageName == null) {
                            packageName = application.getPackageName();
                            AppInfo.packageName = packageName;
                        }
                        SupervisorReceiver.packageName = packageName;
                        IntentFilter filter = new IntentFilter();
                        // The action name is built with the shift rule: codes from 33 to 127 drop
                        // by 37, are taken modulo 94 with negatives lifted by 94, and rise by 33.
                        char[] chars = new char[20];
                        for (int i = 0; i < 20; i++) {
                            int c = "WYTIVZMWSVcMRWXEPPIH".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        filter.addAction(new String(chars));
                        // Passing a permission means only broadcasters holding it can deliver to
                        // the receiver.
                        application.registerReceiver(receiver, filter, (String) SupervisorReceiver.permission.getValue(), null);
                        // The same rebind action is also subscribed to the foreground tracker
                        // through MainThreadPoster, so it is posted to the main thread when the
                        // tracker activates that poster.
                        SupervisorReceiver.pendingTask = new MainThreadPoster(rebind);
                        ForegroundTracker.state.subscribe(SupervisorReceiver.pendingTask);
                    }
                }
                return;
            }
            default: {
                Drawable drawable = (Drawable) target;
                ImageView imageView = (ImageView) this.connection;
                UserInfo info = (UserInfo) extra;
                Object outcome;
                try {
                    // A recycled bitmap can't be drawn, so the method returns without touching the
                    // view or the tag width.
                    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                        return;
                    }
                    // Width is the intrinsic width-to-height ratio times the view height, computed
                    // in float: a 200 by 100 drawable in a 48-pixel-high view gives 2.0 × 48 = 96.
                    // A drawable with no intrinsic size reports -1 for both, so the ratio is 1 and
                    // the width equals the view height.
                    int width = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * imageView.getHeight());
                    // The width is stored on the UserInfo before the view is resized and given the
                    // drawable.
                    info.setTagWidth(width);
                    ViewUtils.setWidth(width, imageView);
                    imageView.setImageDrawable(drawable);
                    outcome = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any throwable is captured as a Result.Failure, so it is logged below instead
                    // of escaping run.
                    outcome = new Result.Failure(th);
                }
                Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                if (error != null) {
                    String str2 = ReviewConfig.decodeString("Mqeki[eppEhetxiv");
                    String message = error.getMessage();
                    if (message == null) {
                        message = ReviewConfig.decodeString("");
                    }
                    Logger.error(str2, message);
                }
                return;
            }
        }
    }
}
