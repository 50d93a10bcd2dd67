/*
 * Startup module set that creates media defaults, placeholder and video source objects, without
 * the player initialiser.
 */
package app.modules;

import startup.MediaDefaults;
import startup.Placeholder;
import startup.VideoSource;

public final class LightModules extends ModuleBase {
    public LightModules() {
        new MediaDefaults();
        new Placeholder();
        new VideoSource();
    }
}
