/*
 * A provider whose value depends on the int given at construction. 0 yields an empty immutable
 * set, and any other value yields ExecutorsRegistrar.fg() on each get.
 */
package com.google.firebase.components;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

import java.util.Collections;

// u selects which value this shared provider returns
public final class kg_2 implements Provider {
    public final int u;

    public kg_2(int i) {
        this.u = i;
    }

    @Override // Provider
    public final Object get() {
        int i = this.u;
        if (i == 0) {
            return Collections.emptySet();
        } else {
            return ExecutorsRegistrar.fg();
        }
    }
}
