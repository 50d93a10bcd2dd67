/*
 * Lifecycle observer that reports soft-keyboard visibility for an activity to a Boolean callback.
 * The constructor reports the current state once, registers this object with the activity's
 * lifecycle, and attaches a LayoutVisibilityListener to the content view's tree observer to report
 * later changes. On destroy, release undoes both registrations and drops the activity reference.
 * The listener reads activity and callback from this object, so once activity is cleared the
 * listener treats the keyboard as hidden.
 */
package app.activity;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.keyboard.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityWatcher implements LifecycleObserver {
    /**
     * Nulled by release so the watcher stops holding the activity; every use checks it for null
     * first.
     */
    public androidx.activity.ComponentActivity activity;
    public final Function1<Boolean, Unit> callback;
    public final LayoutVisibilityListener layoutListener;

    public VisibilityWatcher(FragmentActivity fragmentActivity, Function1 function1) {
        this.activity = fragmentActivity;
        this.callback = function1;
        // Created before the initial report, so its seed matches the state the callback receives
        // below. It is attached to the view tree further down.
        layoutListener = new LayoutVisibilityListener(this);
        boolean visible;
        androidx.activity.ComponentActivity current = this.activity;
        if (current != null) {
            visible = KeyboardUtils.isKeyboardVisible(current);
        } else {
            visible = false;
        }
        // The callback always gets one immediate call with the current state, even if nothing
        // changes afterwards.
        if (visible) {
            function1.invoke(Boolean.TRUE);
        } else if (!visible) {
            function1.invoke(Boolean.FALSE);
        }
        androidx.activity.ComponentActivity owner = this.activity;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            // Attached to the tree observer of the content view, so layout passes of that view
            // tree reach the listener.
            ViewTreeObserver viewTreeObserver = hostActivity.findViewById(android.R.id.content).getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onLifecycleDestroy() {
        release();
    }

    public final void release() {
        Activity hostActivity = this.activity;
        if (hostActivity != null) {
            // Removal looks up the same content view and passes the same listener instance that
            // was registered.
            ViewTreeObserver viewTreeObserver = hostActivity.findViewById(android.R.id.content).getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
            }
        }
        androidx.activity.ComponentActivity owner = this.activity;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        // Cleared last, because both removal steps above need the activity.
        this.activity = null;
    }
}
