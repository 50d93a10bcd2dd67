package app.response;

import app.state2.StateStore;

import aQo.MatrixHelper;

public final class ServiceConstants {
    /**
     * Read once at class initialization. It calls getService itself because service, declared
     * below, is still null at this point.
     */
    public static final String configValue = ((StateStore) MatrixHelper.getService(StateStore.class)).getConfigValue();
    public static final StateStore service = (StateStore) MatrixHelper.getService(StateStore.class);
}
