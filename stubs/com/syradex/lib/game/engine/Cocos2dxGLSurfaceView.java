// Stand-in for the game engine module's Cocos2dxGLSurfaceView (the GL view a Cocos2d-x game draws
// in), which no registry serves; the engine is not rebuilt. A plain GLSurfaceView with the state the
// game host reads (initialised, being destroyed, the renderer), the current view, the engine status
// callback type, and the task the host runs after the engine's GL thread is released.
package com.syradex.lib.game.engine;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    /** The view created last; cleared when the engine is torn down. */
    public static WeakReference<Cocos2dxGLSurfaceView> instanceReference;

    /** The renderer set on this view; null until one is set. */
    public GLSurfaceView.Renderer renderer2;
    public boolean isInited;
    public boolean isDestroying;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instanceReference = new WeakReference<>(this);
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        super.setRenderer(renderer);
        renderer2 = renderer;
        isInited = true;
    }

    /** Runs the task on the view's GL thread. */
    public void aK(Runnable task) {
        queueEvent(task);
    }

    /** Resumes drawing after the host paused it. */
    public void fg() {
        onResume();
    }

    /** Hears the engine's status: 0 when a game started, a negative code when it failed. */
    public interface StatusListener {
        void onEngineStatus(int status);
    }

    /** The current view, for code that holds none. */
    public static final class ViewHolder {
        private ViewHolder() {
        }

        public static Cocos2dxGLSurfaceView getInstance() {
            WeakReference<Cocos2dxGLSurfaceView> reference = instanceReference;
            return reference == null ? null : reference.get();
        }
    }

    /**
     * Run on the main thread after the GL thread's release: a released view is no longer
     * initialised and has finished being destroyed.
     */
    public static final class ReleaseSyncTask implements Function2<Object, Continuation<? super Unit>, Object> {
        private final Cocos2dxGLSurfaceView view;
        private final boolean released;

        public ReleaseSyncTask(Cocos2dxGLSurfaceView view, boolean released, Continuation<? super ReleaseSyncTask> completion) {
            this.view = view;
            this.released = released;
        }

        @Override
        public Object invoke(Object scope, Continuation<? super Unit> continuation) {
            if (released && view != null) {
                view.isInited = false;
                view.isDestroying = false;
            }
            return Unit.INSTANCE;
        }
    }
}
