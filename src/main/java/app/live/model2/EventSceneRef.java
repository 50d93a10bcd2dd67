/*
 * Holds an EventScene and a string tag in public final fields, set once by the constructor.
 */
package app.live.model2;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class EventSceneRef {
    public final EventScene scene;
    public final String tag;

    public EventSceneRef(EventScene eventScene, String str) {
        this.scene = eventScene;
        this.tag = str;
    }
}
