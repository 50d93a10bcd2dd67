/*
 * Contract for supplying the DatingApplication instance plus a separate init hook.
 */
package app.config3;

import com.syradex.lite.vibe.app.DatingApplication;

public interface AppProvider {
    DatingApplication getApplication();

    void init();
}
