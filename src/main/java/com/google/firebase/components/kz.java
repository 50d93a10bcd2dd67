/*
 * A deferred handler that passes every provider it receives to OptionalProvider.aK and does
 * nothing else.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class kz implements Deferred.DeferredHandler {
    @Override // Deferred.DeferredHandler
    public final void handle(Provider provider) {
        OptionalProvider.aK(provider);
    }
}
