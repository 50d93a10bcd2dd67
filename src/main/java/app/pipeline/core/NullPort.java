/*
 * Node that reports one track yet returns null for any index; built with a null name.
 */
package app.pipeline.core;

import app.codec.Port;

public final class NullPort extends BaseNode {
    @Override public final int getTrackCount() { return 1; }

    protected NullPort() {
        super(null);
    }

    @Override public final Port getTrack(int index) {
        return null;
    }
}
