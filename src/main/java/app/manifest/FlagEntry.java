package app.manifest;

/**
 * Provider entry built by PluginInfo.loadFromClass; enabled is true only when the provider's class
 * was found.
 */
public final class FlagEntry implements NamedFlag {
    public final String name;
    public final boolean enabled;

    public FlagEntry(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
