/*
 * Wraps one deferred callback as a Runnable, choosing its work by the integer kind and reading its
 * three untyped slots differently per kind. Kind 0 hands a network result to an ApiRequest's
 * listener. Kind 1 builds a dynamic proxy and dispatches a call through CallManager. Every other
 * kind rebinds a GL render thread to a new surface texture and renderer, then reinitialises EGL.
 * The slots are final and set once, so each runner performs exactly one job.
 */
package app.network;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;

import app.call.AnchorStatus;
import app.call.CallManager;

import guard.ErrorGuard;

import app.pay.PayManager;

import app.store.Logger;

import com.syradex.lib.game.engine.GLTextureView2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.Response;

public final class CallbackRunner implements Runnable {

    public final Object target;
    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * target, payload and extra are cast inside run according to kind, so a mismatched combination
     * fails with ClassCastException only when the runner executes.
     */
    public CallbackRunner(Object target, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    // Shifts each printable ASCII character back by 37 within the 94-character range.
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            // Characters outside 33..127, such as a space, are copied unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37;
                // Java's % keeps the sign, so a negative result needs the +94 wrap: for 35, 35-37
                // is -2, -2+94 is 92, and 92+33 is 125.
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override
    public final void run() {
        // Only 0 and 1 have their own cases; every other value takes the render-thread path.
        switch (kind){
            case 0 : {
                ApiRequest req = (ApiRequest) target;
                Response response = (Response) extra;

                try{
                    // cacheResponse runs before the listener, so a failure in either step skips
                    // the listener and goes to the catch.
                    response.cacheResponse();
                    req.listener.onSuccess(payload);
                }catch(Exception e){
                    Logger.error(ApiRequest.logger, decode("rix{svo viwtsrwi i|gitxmsrA") + e.getMessage());
                    e.printStackTrace();
                    // With PayManager's debug flag set, the exception escapes run; otherwise it is
                    // logged and swallowed.
                    if (PayManager.INSTANCE.debugEnabled) throw e;
                }
            } break;
            case 1 : {
                CallManager.Callback callback = (CallManager.Callback) payload;
                Runnable routine = (Runnable) extra;
                AnchorStatus holder = (AnchorStatus) target;
                Object proxy;
                Class<?> clazz;
                Method method;
                // Once AnchorStatus.class is in ErrorGuard.guarded, kind 1 does nothing at all.
                if(!ErrorGuard.guarded.contains(AnchorStatus.class)){
                    Class<?> proxyInterface = holder.proxyInterface;
                    try {
                        // The proxy implements holder.proxyInterface, and its handler receives the
                        // callback and the routine together.
                        proxy = Proxy.newProxyInstance(proxyInterface.getClassLoader(), new Class[] {proxyInterface}, holder.new Handler(new Object[] {callback, routine}));
                        clazz = holder.targetClass;
                        method = holder.method;
                        CallManager.dispatch(clazz, holder.instance(), method, holder.resolveArgs(callback), proxy);
                        return;
                    }catch(Throwable e){
                        // Any Throwable from proxy creation or dispatch is reported against
                        // AnchorStatus.class rather than rethrown.
                        ErrorGuard.report(AnchorStatus.class, e);
                    }
                }

            } return;
            default : {
                GLTextureView2.Renderer renderer = (GLTextureView2.Renderer) extra;
                SurfaceTexture texture = (SurfaceTexture)payload;
                GLTextureView2 tv = (GLTextureView2) target;
                GLTextureView2.RenderThread thread = tv.renderThread;
                // A view without a render thread is left untouched.
                if(thread == null ) return;

                if (thread.eglSurface != null) {
                    // The old surface object is marked EGL_NO_SURFACE before the thread drops its
                    // reference to it.
                    thread.eglSurface.surface = EGL14.EGL_NO_SURFACE;
                }
                thread.eglSurface = null;
                if (thread.attachedSurface != null) {
                    thread.attachedSurface = null;
                }
                thread.eglSurface = null;
                // The new texture and renderer are stored before initEgl is called.
                thread.surfaceTexture = texture;
                thread.frameRenderer = renderer;
                thread.initEgl();

            } return;
        }
    }
}
