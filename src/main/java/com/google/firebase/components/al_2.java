/*
 * A component factory whose create call hands the stored object and the container to one of two
 * static builders. The int given at construction picks the builder.
 */
package com.google.firebase.components;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

// u selects which factory this shared instance acts as
public final class al_2 implements ComponentFactory {
    public final int u;
    public final Object aK;

    public al_2(Object obj, int i) {
        this.u = i;
        this.aK = obj;
    }

    @Override // ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int i = this.u;
        Object obj = this.aK;
        // Only 0 reaches Component.dx. Any other value casts aK to Qualified, so a mismatched
        // object fails with ClassCastException when create runs, not at construction.
        switch (i) {
            case 0:
                return Component.dx(obj, componentContainer);
            default:
                return DefaultHeartBeatController.al((Qualified) obj, componentContainer);
        }
    }
}
