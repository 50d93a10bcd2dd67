/*
 * Holds the two log sinks and the AppConfig whose minimum level ForwardingLogger checks before it
 * forwards a message.
 */
package app.log3;

import app.config5.AppConfig;
import app.event4.EventSink;
import app.event4.EventTrigger;

public final class LogFilter {
    public LogFilter() {
        AppConfig.AppConfigBuilder appConfigBuilder = new AppConfig.AppConfigBuilder();
        // The config is built from a fresh default builder, so its level and flags are whatever
        // AppConfigBuilder starts with.
        this.config = new AppConfig(appConfigBuilder);
    }

    public EventSink primary;
    public EventTrigger secondary;
    public AppConfig config;

    /**
     * A message passes when its level is at or above config.level. With level 3, info, warn and
     * error pass, while debug and verbose are dropped.
     */
    public final boolean isLevelEnabled(int level) {
        return this.config.level <= level;
    }

    /**
     * Returns true whenever primary is set and false when it is null.
     */
    public final boolean acceptsPrimary(String tag) {
        boolean result = false;
        if (this.primary != null) {
            AppConfig cfg = this.config;
            if (cfg.crashReport) {
                cfg.sink.contains(tag);
            }
            result = true;
        }
        return result;
    }

    /**
     * Returns true whenever secondary is set and false when it is null.
     */
    public final boolean acceptsSecondary(String tag) {
        boolean result = false;
        if (this.secondary != null) {
            AppConfig cfg = this.config;
            if (cfg.debugMode) {
                cfg.sink.contains(tag);
            }
            result = true;
        }
        return result;
    }
}
