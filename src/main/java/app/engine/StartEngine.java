/*
 * Starts the game engine for a given game id and suspends until the bridge answers. When
 * Cocos2dxLib reports the LAUNCH state, it first restores device hooks. If the host is paused, it
 * re-registers the accelerometer listeners, then requests audio focus for the GL surface view,
 * enables the orientation listener, calls the surface view and sends a decoded event with an empty
 * map. In every state it then sends the game id and params through host.eventSink with a
 * ResumeCallback, and waits on a SafeContinuation. Only that callback can resume the wait.
 */
package app.engine;

import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.Log;
import android.view.OrientationEventListener;

import com.syradex.lib.game.engine.Cocos2dxGLSurfaceView;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxAccelerometer;
import org.cocos2dx.lib.Cocos2dxAudioFocusManager;
import org.cocos2dx.lib.Cocos2dxLib;

import app.activation.CoroutineHelper;
import app.bridge.GameBridge;
import app.game3.Logger;
import app.strings.StringTable;
import kotlinx.coroutines.CoroutineScope;

public final class StartEngine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 runs the start sequence and suspends. 1 means the bridge's ResumeCallback has resumed it,
     * and any other value throws.
     */
    public int label;
    public final EngineBridge host;
    public final String gameId;
    public final HashMap<String, Object> params;
    public StartEngine(EngineBridge host, String gameId, HashMap<String, Object> params, kotlin.coroutines.Continuation<? super StartEngine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.host = host;
        this.gameId = gameId;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StartEngine(host, gameId,params, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartEngine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                EngineBridge host = this.host;
                final String gameId = this.gameId;
                final HashMap<String, Object> args = this.params;
                // Set before the continuation is captured, so a resume through ResumeCallback
                // enters case 1.
                this.label = 1;
                // getOrThrow on a SafeContinuation returns the value if it was already resumed,
                // throws if it was resumed with a failure, and otherwise returns
                // COROUTINE_SUSPENDED.
                final kotlin.coroutines.SafeContinuation safeCont = new kotlin.coroutines.SafeContinuation(CoroutineHelper.unwrapContinuation(this));
                // The device and audio steps run only in the LAUNCH state. In other states it goes
                // straight to the bridge call.
                if (Cocos2dxLib.getEngineState() == Cocos2dxLib.g.LAUNCH) {
                    Logger logger = Logger.instance;
                    logger.info("8ebeee0e6f6", "ba14ffc93");

                    // Listeners are re-registered only when host.paused is true, each at
                    // SENSOR_DELAY_GAME. A null accelerometer skips this step.
                    if (host.paused) {
                        Cocos2dxAccelerometer accelerometer = host.accelerometer;
                        if (accelerometer != null) {
                            SensorManager manager = accelerometer.u;
                            manager.registerListener(accelerometer, accelerometer.aK, SensorManager.SENSOR_DELAY_GAME);
                            manager.registerListener(accelerometer, accelerometer.fg, SensorManager.SENSOR_DELAY_GAME);
                            manager.registerListener(accelerometer, accelerometer.al, SensorManager.SENSOR_DELAY_GAME);
                        }
                    }

                    Cocos2dxGLSurfaceView surfaceView = host.glSurfaceView;
                    // The class lock covers both the static field write and the focus request, so
                    // that two starts cannot interleave. The field is written even when the view
                    // is null.
                    synchronized (Cocos2dxAudioFocusManager.class) {
                        Cocos2dxAudioFocusManager.u = surfaceView;
                        if (surfaceView == null) {
                            Log.e(StringTable.decodeString("EyhmsJsgywQerekiv"), StringTable.decodeString("viuyiwxEyhmsJsgyw jempih0 wkpWyvjegiZmi{ mw rypp %"));
                        } else {
                            AudioManager audioManager = (AudioManager) surfaceView.getContext().getSystemService(StringTable.decodeString("eyhms"));
                            // Focus is requested for STREAM_MUSIC with AUDIOFOCUS_GAIN. Success
                            // and failure are only logged, and the start continues either way.
                            int result_req = audioManager.requestAudioFocus(Cocos2dxAudioFocusManager.aK, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                            if (result_req == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                Log.d(StringTable.decodeString("EyhmsJsgywQerekiv"), StringTable.decodeString("viuyiwxEyhmsJsgyw wyggiih"));
                            } else {
                                Log.e(StringTable.decodeString("EyhmsJsgywQerekiv"), StringTable.decodeString("viuyiwxEyhmsJsgyw jempih%"));
                            }
                        }
                    }

                    // Both the orientation listener and the surface view are optional, and each is
                    // skipped when null.
                    OrientationEventListener orientationHelper = host.orientationHelper;
                    if (orientationHelper != null) {
                        orientationHelper.enable();
                    }
                    Cocos2dxGLSurfaceView glSurfaceView = host.glSurfaceView;
                    if (glSurfaceView != null) {
                        glSurfaceView.fg();
                    }
                    GameBridge eventSink = host.eventSink;
                    if (eventSink != null) {
                        // decodes the event name by shifting printable ASCII characters
                        char[] chars = new char[15];
                        for (int i = 0; i < 15; i++) {
                            int ch = "ettFigsqiEgxmzi".charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int shifted = ch % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            chars[i] = (char) ch;
                        }
                        String message2 = new String(chars);
                        HashMap objectMap = new HashMap<>();
                        // This event goes out with an empty map and no callback, so nothing waits
                        // for its reply.
                        eventSink.callNative(message2, objectMap, null);
                    }
                }

                // Runs in every engine state, after the LAUNCH-only steps. If eventSink is null,
                // no callback is handed to the bridge.
                GameBridge eventSink = host.eventSink;
                if (eventSink != null) {
                    // ResumeCallback keeps safeCont. Resuming it delivers the bridge's answer as
                    // this coroutine's result.
                    eventSink.callNative(gameId, args, new ResumeCallback(safeCont));
                }
                // If the callback already resumed during callNative, the value comes back here
                // immediately. Otherwise the marker is returned.
                result = safeCont.getOrThrow();
                if (result == suspended) return suspended;
                break;
            case 1:
                // The resumed value, or a rethrown failure, from the bridge's answer.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default: {
                // decodes the message by shifting printable ASCII characters
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
        }
        // This becomes the result of the StartEngine job that FetchGame joins.
        return result;
    }

}
