/*
 * Ties a view to a LifecycleOwner. attach runs once. It registers with the event bus, takes the
 * context and activity from a Fragment or FragmentActivity owner, installs a forwarder on the
 * owner's lifecycle, then calls bindView and onAttached. Resume and pause reach the subclass
 * hooks. Destroy posts to the bus, calls onDetachView, clears the main handler and removes the
 * forwarder.
 */
package app.ui5;

import app.camera.layout.CameraHelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import eventbus.EventBus;

public abstract class LifecycleViewHelper implements InputFragment {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final View view;
    public final androidx.lifecycle.LifecycleOwner owner;
    public Context context;
    public androidx.fragment.app.FragmentActivity hostActivity;
    public boolean attached = false;
    public LifecycleForwarder lifecycleObserver;

    public LifecycleViewHelper(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner, boolean updateData) {
        this.view = view;
        this.owner = lifecycleOwner;
        // When updateData is true, attach runs inside this constructor, before any subclass field
        // initialisers, so bindView cannot rely on subclass fields yet.
        if (updateData) attach();
    }

    public abstract void bindView(View view);

    public void onViewResumed() {}
    public void onViewPaused() {}
    public abstract void onDetachView();

    public void onAttached() {}

    public final void attach() {
        // attached is never reset, so repeat calls do nothing even after onDestroy.
        if (attached) return;
        attached = true;
        EventBus.instance.registerIfAnnotated(this);
        androidx.lifecycle.LifecycleOwner owner = this.owner;
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            // requireContext throws if the fragment has no context. For owners that are neither a
            // Fragment nor a FragmentActivity, context and hostActivity stay null.
            this.context = fragment.requireContext();
            this.hostActivity = fragment.getActivity();
        } else if (owner instanceof androidx.fragment.app.FragmentActivity) {
            this.hostActivity = (androidx.fragment.app.FragmentActivity) owner;
            this.context = (Context) owner;
        }

        LifecycleForwarder observer = this.lifecycleObserver;
        if (observer != null) {
            this.owner.getLifecycle().removeObserver(observer);
        }

        // The returned forwarder is kept so it can be removed later, both on a repeat attach and
        // in onDestroy.
        this.lifecycleObserver = CameraHelper.attachLifecycleForwarder(this.owner.getLifecycle(), this);
        this.bindView(this.view);
        this.onAttached();
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onResume() {
        this.onViewResumed();
    }

    @Override
    public final void onPause() {
        this.onViewPaused();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        EventBus.instance.postIfRegistered(this);
        onDetachView();
        // Passing null drops every pending callback and message on this handler, so nothing posted
        // earlier runs after destroy.
        this.mainHandler.removeCallbacksAndMessages(null);
        LifecycleForwarder observer = this.lifecycleObserver;
        if (observer != null) {
            this.owner.getLifecycle().removeObserver(observer);
        }

    }
}
