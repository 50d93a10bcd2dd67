/*
 * A provider that returns OptionalProvider.u() each time get is called.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class pw_2 implements Provider {
    @Override // Provider
    public final Object get() {
        return OptionalProvider.u();
    }
}
