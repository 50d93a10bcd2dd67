/*
 * Runs one of several unrelated deferred actions on the object it was built with, picking the
 * action from the integer type when run() is called. Each branch casts the shared target to the
 * class that branch expects, so the type and target must be paired when constructing it, or the
 * cast throws ClassCastException. The activity branch below API 28 first tries
 * recreateThroughActivityThread and calls recreate() itself when that helper returns false. The
 * image-check branch builds its labels with decode and passes them with resource names to
 * MonitorImageView.LoadChecker.
 */
package app.dispatch3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Surface;
import android.widget.ImageView;

import androidx.compose.ui.platform.AndroidComposeView;

import com.syradex.lib.game.engine.Cocos2dxGLSurfaceView;
import com.syradex.lib.gartatia.largeimagemonitor.AnimationUtils2;
import com.syradex.lib.gartatia.largeimagemonitor.IdleDrawableWatcher;
import com.syradex.lib.gartatia.largeimagemonitor.MonitorImageView;
import com.syradex.lib.gartatia.largeimagemonitor.ViewRegistry;
import com.syradex.lite.vibe.app.internal.widget.user.UserGalleryRow;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLib;

import crashshield.CrashShield;
import app.blockdialog.WaitingDialog;
import app.feedback.LoggerFacade;
import logtags.ImageLoaderTags;
import profiles.ProfileWriteExecutor;
import recreate.ActivityRestarter;
import recreate.AttachTokenTask;
import recreate.UnregisterCallbacksTask;
import app.download7.SvgaDrawable;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 9 have their own cases, and any other value falls
     * through to the WaitingDialog dismissal.
     */
    public final int type;
    /**
     * Cast on each run to the class the selected branch needs; it is never checked beforehand.
     */
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override public final void run() {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 2:
                AndroidComposeView composeView = (AndroidComposeView) target;
                // The flag is cleared before the check below, so it stays cleared even when the
                // exception is thrown.
                composeView.aoZ = false;
                MotionEvent lastEvent = composeView.ajr;
                // The stored event must still be a hover exit when this runs; any other masked
                // action is treated as broken state and throws IllegalStateException.
                if (lastEvent.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.");
                }
                composeView.RZ(lastEvent);
                return;
            case 0:
                ((CacheLoader) target).runPending();
                return;
            case 6:
                com.facebook.login.widget.g widgetTask = (com.facebook.login.widget.g) target;
                // Once CrashShield has recorded this class as crashing, the call is skipped
                // entirely; otherwise any Throwable is passed to CrashShield instead of escaping
                // run().
                if (!CrashShield.crashingObjects.contains(com.facebook.login.widget.g.class)) {
                    try {
                        widgetTask.u();
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(com.facebook.login.widget.g.class, e);
                    }
                }
                return;
            case 3:
                Activity activity = (Activity) target;
                // A finishing activity is left alone, so a queued restart cannot bring back an
                // activity already being closed.
                if (!activity.isFinishing()) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        return;
                    } else if (!recreateThroughActivityThread(activity, Build.VERSION.SDK_INT)) {
                        activity.recreate();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                // Nothing happens until renderer2 has been set on the surface view.
                if (((Cocos2dxGLSurfaceView) target).renderer2 != null) {
                    Cocos2dxHelper.getOnGameInfoUpdatedListener();
                    Cocos2dxLib.nativeOnResume();
                    return;
                }
                return;
            case 8:
                IdleDrawableWatcher idleDrawableWatcher = (IdleDrawableWatcher) target;
                ImageView imageView = idleDrawableWatcher.viewRef.get();
                // If the watcher no longer yields a view, there is nothing to check and the branch
                // ends.
                if (imageView != null) {
                    try {
                        Drawable drawable = idleDrawableWatcher.imageDrawable;
                        Drawable drawable2 = idleDrawableWatcher.background;
                        // An animated drawable is checked only when the AnimationUtils2 lookup
                        // finds it, with an empty name and resource 0, and the branch returns
                        // without checking the background.
                        if (drawable instanceof SvgaDrawable) {
                            SvgaDrawable svgaDrawable = (SvgaDrawable) drawable;
                            if (AnimationUtils2.instanceHolder.getInstance().lookup(svgaDrawable) != null) {
                                MonitorImageView.LoadChecker.checkImageLegal(imageView, "", drawable, decode("hve{efpi"), 0, 15);
                            }
                            return;
                        }
                        ViewRegistry.instanceHolder.getInstance().findByView(imageView);
                        if (drawable != null) {
                            String str2 = "";
                            // For example, an imageRes of 0 or below skips the lookup and sends an
                            // empty name with resource 0; a positive id that Resources cannot
                            // resolve also ends up with the empty name.
                            if (idleDrawableWatcher.imageRes > 0) {
                                try {
                                    str2 = "res://" + imageView.getResources().getResourceName(idleDrawableWatcher.imageRes);
                                } catch (Resources.NotFoundException unused2) {
                                    // an unknown resource keeps the empty name
                                }
                            }
                            MonitorImageView.LoadChecker.checkImageLegal(imageView, str2, drawable, decode("hve{efpi"), idleDrawableWatcher.imageRes, 15);
                            // Resetting the id after the check means a later run with the same
                            // watcher reports resource 0 unless a new id has been stored.
                            idleDrawableWatcher.imageRes = 0;
                        }
                        if (drawable2 != null) {
                            String str3 = "";
                            if (idleDrawableWatcher.backgroundRes > 0) {
                                try {
                                    str3 = "res://" + imageView.getResources().getResourceName(idleDrawableWatcher.backgroundRes);
                                } catch (Resources.NotFoundException unused3) {
                                    // an unknown resource keeps the empty name
                                }
                            }
                            MonitorImageView.LoadChecker.checkImageLegal(imageView, str3, drawable2, decode("fegokvsyrh"), idleDrawableWatcher.backgroundRes, 15);
                            // Same reset as for the foreground image, applied to the background
                            // id.
                            idleDrawableWatcher.backgroundRes = 0;
                        }
                        return;
                    } catch (Exception e) {
                        LoggerFacade.instance.e(ImageLoaderTags.tag, e.toString());
                        return;
                    }
                }
                return;
            case 1:
                ((Surface) target).release();
                return;
            case 9:
                UserGalleryRow.updateArrowsFor((UserGalleryRow) target);
                return;
            case 4:
                Context context = (Context) target;
                androidx.profileinstaller.bD.aK(context, new ProfileWriteExecutor(), androidx.profileinstaller.bD.u, false);
                return;
            case 5:
                ((Runnable) null).run();
                return;
            default:
                ((WaitingDialog) target).dismiss();
                return;
        }
    }

    // Relaunches the activity through its activity thread; false means the caller should recreate it directly.
    private static boolean recreateThroughActivityThread(Activity activity, int sdkInt) {
        // API 26 and 27 relaunch by invoking relaunchMethod on the activity thread; every other
        // level goes through activity.recreate() while the callbacks are registered.
        boolean isOreo = sdkInt == 26 || sdkInt == 27;
        Method relaunchMethod = ActivityRestarter.relaunchMethod;
        // For example, on API 27 a null relaunchMethod returns false; on any level, having both
        // stop methods null also returns false.
        if ((isOreo && relaunchMethod == null)
                || (ActivityRestarter.stopMethod == null && ActivityRestarter.legacyStopMethod == null)) {
            return false;
        }
        Object token;
        Object activityThread;
        Application application;
        ActivityRestarter.RecreateCallbacks callbacks;
        try {
            token = ActivityRestarter.tokenField.get(activity);
            if (token == null) {
                return false;
            }
            activityThread = ActivityRestarter.activityThreadField.get(activity);
            if (activityThread == null) {
                return false;
            }
            application = activity.getApplication();
            callbacks = new ActivityRestarter.RecreateCallbacks(activity);
            // The callbacks are registered before either handler task is posted, so the token task
            // queued next finds them already attached to the application.
            application.registerActivityLifecycleCallbacks(callbacks);
        } catch (Throwable e) {
            return false;
        }
        Handler mainHandler = ActivityRestarter.mainHandler;
        try {
            // The token task is queued ahead of the recreation, and the finally block below always
            // queues unregistration, so the lifecycle callbacks are removed even if recreation
            // throws.
            mainHandler.post(new AttachTokenTask(callbacks, token));
            try {
                if (!isOreo) {
                    activity.recreate();
                } else {
                    relaunchMethod.invoke(activityThread, new Object[] {
                            token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                }
            } finally {
                mainHandler.post(new UnregisterCallbacksTask(application, callbacks));
            }
            // True only when the relaunch call returned without throwing.
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    // Shifts every printable ASCII character by 62 within the range 33..126.
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int index = 0; index < chars.length; index++) {
            int code = encoded.charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = (code - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        return new String(chars);
    }
}
