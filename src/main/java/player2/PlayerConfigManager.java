/*
 * Holds one lazily created PlayerConfig shared by the whole process and copies its enabled flag
 * into each manager.
 */
package player2;

import java.util.LinkedHashMap;

public final class PlayerConfigManager {

    public static PlayerConfig config;

    public final boolean enabled;

    public static PlayerConfigManager instance;

    public PlayerConfigManager() {
        new LinkedHashMap<>();
        enabled = getConfig().isEnabled;
    }

    /**
     * Double-checked creation: the unlocked check skips locking once config exists, and the second
     * check inside the lock stops two threads from both building a config.
     */
    public static PlayerConfig getConfig() {
        if (config == null) {
            synchronized (PlayerConfig.class) {
                if (config == null) {
                    PlayerConfig.ConfigBuilder builder = new PlayerConfig.ConfigBuilder();
                    config = new PlayerConfig(builder);
                }
            }
        }
        return config;
    }
}
