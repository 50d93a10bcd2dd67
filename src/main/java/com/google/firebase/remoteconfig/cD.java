/*
 * A provider that returns RemoteConfigComponent.u() each time get is called.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.inject.Provider;

public final class cD implements Provider {
    @Override // Provider
    public final Object get() {
        return RemoteConfigComponent.u();
    }
}
