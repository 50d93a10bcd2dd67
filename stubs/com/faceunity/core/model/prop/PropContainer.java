package com.faceunity.core.model.prop;
/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity.core), which no registry serves. A plain
 * stand-in, not a renderer: frames pass through unchanged, and beauty, makeup and props are only
 * recorded. Only the members that pipeline.FaceBeautyNode calls.
 */

import java.util.ArrayList;
import java.util.List;

public final class PropContainer {
    private final List<Prop> props = new ArrayList<>();

    public synchronized boolean addProp(Prop prop) {
        return !props.contains(prop) && props.add(prop);
    }

    public synchronized boolean removeProp(Prop prop) {
        return props.remove(prop);
    }

    public synchronized void removeAllProp() {
        props.clear();
    }
}
