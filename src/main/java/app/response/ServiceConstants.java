/*
 * Resolves StateStore through RalraTia at class initialization, keeping both an instance and its
 * config value.
 */
package app.response;

import app.state2.StateStore;

import com.syradex.lib.ralratia.RalraTia;

public final class ServiceConstants {
    /**
     * Read once at initialization, so this field never picks up later values from getConfigValue.
     */
    public static final String configValue = ((StateStore) RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class)).getConfigValue();
    public static final StateStore service = (StateStore) RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
}
