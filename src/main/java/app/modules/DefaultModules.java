/*
 * Startup module set that creates media defaults, placeholder, video source and video player
 * initialiser objects after the base constructor has run.
 */
package app.modules;

import startup.MediaDefaults;
import startup.Placeholder;
import startup.VideoPlayerInit;
import startup.VideoSource;

public final class DefaultModules extends ModuleBase {
    public DefaultModules() {
        new MediaDefaults();
        new Placeholder();
        new VideoSource();
        new VideoPlayerInit();
    }
}
