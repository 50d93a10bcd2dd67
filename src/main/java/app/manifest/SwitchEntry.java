package app.manifest;

/**
 * Permission entry built by PluginInfo.loadFromClass; state is the grant result at load time.
 */
public final class SwitchEntry implements NamedSwitch {

    public final String name;
    public final boolean state;

    public SwitchEntry(String name, boolean state) {
        this.name = name;
        this.state = state;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean isEnabled() {
        return state;
    }
}
