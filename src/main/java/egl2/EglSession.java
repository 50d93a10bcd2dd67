/*
 * Runs EGL setup and teardown for one session on its own Executor2 worker. connect links an
 * optional EglManager, increments its refCount and takes the manager session's state so InitTask
 * can share that context. InitTask creates the display, a GLES 3 context or a GLES 2 fallback, and
 * a 16 by 16 surface through EglCore. disconnect runs ReleaseTask, which frees that state and
 * disconnects the manager's session when the count reaches zero, and then stops the worker. Both
 * tasks are wrapped in SyncTask and started with run(), and connect reports InitTask's success
 * flag afterwards.
 */
package egl2;

import app.game.MotionUtilsKt;

import app.strings.StringDecoder;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.util.ArrayMap;
import android.util.Log;

import androidx.appcompat.widget.DB;

import egl.EglCore;

import statemachine.Executor2;

import task2.SyncTask;

import app.codec.Task2;

import app.tagging.Tag;

import unnamed.LogStrings;

public final class EglSession implements Tag {

    /**
     * Null until InitTask creates it and null again after ReleaseTask; InitTask only builds a
     * context while this is null, so a repeated connect keeps the existing state.
     */
    public EglState state = null;
    /**
     * Replaced by a fresh EglCore when InitTask builds the state, and set to null by ReleaseTask.
     */
    public EglCore surfaces = new EglCore();
    /**
     * Manager whose refCount this session holds; set in connect and cleared by ReleaseTask after
     * the decrement.
     */
    public EglManager manager;
    /**
     * Started in the constructor, then shut down and nulled in disconnect, so a session can be
     * disconnected only once.
     */
    public Executor2 worker;

    public EglSession(String name) {
        worker = new Executor2(name);
        worker.start();
    }

    /**
     * With a null manager the count is untouched and no context is shared. Otherwise the increment
     * and the read of the manager session's state happen under EglManager.lock, the same lock
     * ReleaseTask holds while it decrements and may disconnect the manager.
     */
    public boolean connect(EglManager manager) {
        EglState initialState = null;

        if (manager != null) {
            synchronized (EglManager.lock) {
                manager.refCount.incrementAndGet();
                initialState = manager.session.state;
            }
        }
        this.manager = manager;

        // previousState supplies the context to share; it is null when no manager was given or the
        // manager's session has no state yet.
        InitTask init = new InitTask(this, initialState);

        // shift printable characters back to restore the task name
        char[] chars = new char[24];
        // Each code from 33 to 127 moves down by 4 and wraps within the 94 codes starting at 33:
        // 100 becomes 96, and 34 gives -3, plus 94 is 91, plus 33 is 124. Spaces and other codes
        // outside that range pass through unchanged.
        for (int i = 0; i < 24; i++) {
            int c = "IkpTviteviFpsgomrkEgxmsr".charAt(i);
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
        // connect reads init.success once run() returns; it stays true unless InitTask set it from
        // createSurface.
        new SyncTask(new String(chars), worker , init , false).run();

        return init.success;
    }

    /**
     * The release task must be handed to the worker before the worker is shut down; afterwards
     * worker is null and the session cannot run further tasks.
     */
    public void disconnect() {
        ReleaseTask release = new ReleaseTask(this);
        // shift printable characters back to restore the task name
        char[] chars = new char[24];
        for (int i = 0; i < 24; i++) {
            int c = "IkpVipiewiFpsgomrkEgxmsr".charAt(i);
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
        new SyncTask(new String(chars), worker, release, false).run();

        worker.shutdown();
        worker = null;
    }

    /**
     * Delegates to surfaces.makeCurrent(), so it needs surfaces to be non-null, which holds only
     * until ReleaseTask runs.
     */
    public boolean isReady()
    {
        return surfaces.makeCurrent();
    }

    /**
     * Builds the EGL state for session when it has none and records whether surface creation
     * worked. success starts true, so a session that already had state reports success.
     */
    public static final class InitTask implements Task2, Tag {
        public boolean success = true;
        public final EglSession session;
        public final EglState previousState;

        public InitTask(EglSession session, EglState previousState) {
            this.session = session;
            this.previousState = previousState;
        }

        @Override
        public void run() {
            if (session.state == null) {
                // create the EGL state, sharing the previous context if there is one
                EGLContext sharedContext;
                if (previousState != null) {
                    sharedContext = previousState.context;
                } else {
                    sharedContext = null;
                }
                EglState state = new EglState();
                EGLDisplay display = state.display = EGL14.EGL_NO_DISPLAY;
                state.context = EGL14.EGL_NO_CONTEXT;
                state.config = null;
                if (display != EGL14.EGL_NO_DISPLAY) {
                    char[] chars = new char[18];
                    for (int i = 0; i < 18; i++) {
                        int c = "IKP epvieh} wix yt".charAt(i);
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
                    throw new RuntimeException(new String(chars));
                }
                // EGL expects EGL_NO_CONTEXT rather than null when nothing is shared.
                if (sharedContext == null) {
                    sharedContext = EGL14.EGL_NO_CONTEXT;
                }
                EGLDisplay defaultDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                state.display = defaultDisplay;
                if (defaultDisplay == EGL14.EGL_NO_DISPLAY) {
                    char[] chars = new char[27];
                    for (int i = 0; i < 27; i++) {
                        int c = "yrefpi xs kix IKP58 hmwtpe}".charAt(i);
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
                    throw new RuntimeException(new String(chars));
                }
                // eglInitialize writes the major version to versions[0] and the minor version to
                // versions[1]; neither value is used further.
                int[] versions = new int[2];
                if (!EGL14.eglInitialize(defaultDisplay, versions, 0, versions, 1)) {
                    state.display = null;
                    char[] chars = new char[26];
                    for (int i = 0; i < 26; i++) {
                        int c = "yrefpi xs mrmxmepm~i IKP58".charAt(i);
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
                    throw new RuntimeException(new String(chars));
                }
                // try an OpenGL ES 3 context first
                EGLConfig config = state.chooseConfig(3);
                // The ES3 context is kept only if eglGetError reports success right after
                // eglCreateContext. Otherwise state.context stays EGL_NO_CONTEXT and the fallback
                // below runs.
                if (config != null) {
                    int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE};
                    EGLContext context = EGL14.eglCreateContext(state.display, config, sharedContext, contextAttribs, 0);
                    if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                        state.config = config;
                        state.context = context;
                        state.version = 3;
                    }
                }
                // fall back to OpenGL ES 2
                if (state.context == EGL14.EGL_NO_CONTEXT) {
                    EGLConfig fallbackConfig = state.chooseConfig(2);
                    // Finding no usable config for either version is fatal and throws.
                    if (fallbackConfig == null) {
                        char[] chars = new char[35];
                        for (int i = 0; i < 35; i++) {
                            int c = "Yrefpi xs jmrh e wymxefpi IKPGsrjmk".charAt(i);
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
                        throw new RuntimeException(new String(chars));
                    }
                    int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
                    EGLContext context = EGL14.eglCreateContext(state.display, fallbackConfig, sharedContext, contextAttribs, 0);
                    char[] chars = new char[16];
                    for (int i = 0; i < 16; i++) {
                        int c = "ikpGviexiGsrxi|x".charAt(i);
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
                    // checkError throws with the EGL error code in hex if the ES2 context failed,
                    // so the fields below are only set for a created context.
                    EglState.checkError(new String(chars));
                    state.config = fallbackConfig;
                    state.context = context;
                    state.version = 2;
                }
                // The version the context itself reports replaces the requested one stored above.
                int[] clientVersion = new int[1];
                EGL14.eglQueryContext(state.display, state.context, EGL14.EGL_CONTEXT_CLIENT_VERSION, clientVersion, 0);
                state.version = clientVersion[0];
                Log.d(StringDecoder.decodeString("QKpYxmp"), StringDecoder.decodeString("IKPGsrxi|x gviexih0 gpmirx zivwmsr ") + clientVersion[0]);
                // The state is published on the session before the surface is made, and surfaces
                // gets a new EglCore. success is whatever createSurface returns for a 16 by 16
                // surface.
                session.state = state;
                success = (session.surfaces = new EglCore()).createSurface(state, 16, 16);
            }

            // Runs on every InitTask, even when the state already existed, and logs a warning
            // built from paramName, a map holding the context version, and the fixed numbers 0 and
            // 100.
            String paramName = StringDecoder.decodeString("stirckpczivwmsr");
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put(StringDecoder.decodeString("i|x4"), String.valueOf(session.state.version));
            String tag = StringDecoder.decodeString("WxexmwxmgwQerekiv");
            StringBuilder builder = new StringBuilder();
            MotionUtilsKt.logWarning(tag,
                    builder.append(LogStrings.prefixed("pmwxiriv AA rypp0 pswx> ", builder)
                            .append(StringDecoder.decodeString("WxexmwxmgwPsk!qGshiA+")).append(paramName).append('\'')
                            .append(StringDecoder.decodeString("0 qTeveqwA")).append(params)
                            .append(StringDecoder.decodeString("0 qTvmsvmx}A")).append(0)
                            .append(StringDecoder.decodeString("0 qTivgirxA")).append(100)
                            .append('}').toString()).toString());
        }

        @Override
        public Object getResult() {
            // Boxes success as a Boolean for callers going through Task2.
            return success;
        }

        @Override
        public String getName() {
            // Same rotation as in connect, except that each code's value comes from DB.hW, which
            // is wrapped by 94 if negative and then offset by 33.
            char[] chars = new char[18];
            for (int i = 0; i < 18; i++) {
                int c = "IkpTviteviVyrrefpi".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }
    }

    /**
     * Tears down the session's EGL objects and drops its hold on the manager. Each half is skipped
     * when its field is already null, so a second run does nothing more.
     */
    public static final class ReleaseTask implements Task2, Tag {
        public final EglSession session;

        public ReleaseTask(EglSession session) {
            this.session = session;
        }

        @Override
        public void run() {
            if (session.state != null) {
                // destroy the current state and its surface
                session.state.makeCurrent();
                session.surfaces.releaseSurface();
                session.state.release();
                session.state = null;
                session.surfaces = null;
            }
            if (session.manager != null) {
                EglManager manager = session.manager;
                // The decrement and the zero check share the lock with connect. At zero the
                // manager's own session is disconnected and instance is cleared, so the next
                // getInstance builds a new manager. getInstance connects that session with a null
                // manager, so its own ReleaseTask skips this branch.
                synchronized (EglManager.lock) {
                    manager.refCount.decrementAndGet();
                    if (manager.refCount.get() <= 0) {
                        manager.session.disconnect();
                        EglManager.instance = null;
                    }
                }
                session.manager = null;
            }
        }

        @Override
        public Object getResult() {
            // There is no result to report.
            return null;
        }

        @Override
        public String getName() {
            char[] chars = new char[18];
            for (int i = 0; i < 18; i++) {
                int c = "IkpVipiewiVyrrefpi".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }
    }
}
