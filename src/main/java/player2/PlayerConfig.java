/*
 * Immutable player settings. The constructor ignores its builder: it always enables the config,
 * marks it as default, and creates a DefaultPlayerFactory and an EventLogger.
 */
package player2;

import events.EventLogger;

/**
 * Global configuration
 */
public final class PlayerConfig {

    public final boolean isEnabled;
    public final boolean isDefault;
    public final DefaultPlayerFactory playerFactory;
    public final EventLogger eventLogger;

    public PlayerConfig(ConfigBuilder builder) {
        this.isEnabled = true;
        this.isDefault = true;
        this.playerFactory = new DefaultPlayerFactory();
        this.eventLogger = new EventLogger();
    }

    public static final class ConfigBuilder {
    }
}
