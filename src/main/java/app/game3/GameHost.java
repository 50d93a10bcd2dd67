/*
 * Declares what a game view host offers: its current GameEvent and Android View, and setters for
 * the sound overlay, bridge callback, message handler, event listener and dialog host.
 * dispatchEvent delivers a named event with a data map.
 */
package app.game3;

import android.view.View;

import app.bridge4.DialogHost;
import app.bridge4.GameCallHandler;
import app.game.callback.EventListener2;
import app.game.callback.GameSoundListener;

import com.syradex.lib.game.model.bridge.CallBackEntity;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import kotlin.Unit;

public interface GameHost {

    GameEvent getGameEvent();

    View getView();

    void setOverlay(GameSoundListener gameListener);

    void setBridgeListener(Function1<? super CallBackEntity, Unit> bridgeCallback);

    void setMessageHandler(GameCallHandler messageListener);

    void setCallback(EventListener2 callback);

    void dispatchEvent(String eventType, HashMap<String, Object> eventData);

    void setEventHandler(DialogHost eventHandler);

}
