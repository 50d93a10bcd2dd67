package collections;

import kotlin.jvm.internal.SpreadBuilder;

/** Builds an array from single items and spread arrays; kotlin.jvm.internal.SpreadBuilder under its shrunk name. */
public final class SpreadList extends SpreadBuilder {
    public SpreadList(int size) {
        super(size);
    }
}
