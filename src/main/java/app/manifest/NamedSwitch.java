package app.manifest;

/**
 * Name and on/off state; PluginInfo.toBundle writes the name only when isEnabled is true.
 */
public interface NamedSwitch {
    String getName();
    boolean isEnabled();
}
