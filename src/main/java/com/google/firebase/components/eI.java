/*
 * Static shortcuts over ComponentContainer lookups. Most wrap a Class in Qualified.unqualified and
 * call the matching container method, so callers need not build a qualifier themselves. The two
 * that take a Qualified pass it through unchanged.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

// Helpers that resolve dependencies from a ComponentContainer
public final class eI {
    public static Object aK(ComponentContainer receiver, Class serviceInterface) {
        return receiver.get(Qualified.unqualified(serviceInterface));
    }

    public static Provider al(ComponentContainer receiver, Class serviceInterface) {
        return receiver.getProvider(Qualified.unqualified(serviceInterface));
    }

    public static Provider cN(ComponentContainer receiver, Class elementInterface) {
        return receiver.setOfProvider(Qualified.unqualified(elementInterface));
    }

    public static Set dx(ComponentContainer receiver, Qualified serviceQualifier) {
        // Gets the set from the set provider for an explicit qualifier, calling get once per
        // invocation. The cast assumes that provider yields a Set.
        Object obj = receiver.setOfProvider(serviceQualifier).get();
        return (Set) obj;
    }

    public static Set eI(ComponentContainer receiver, Class elementInterface) {
        // Same kind of lookup as dx, but through setOf directly and with an unqualified key built
        // from the element class.
        Set setOf = receiver.setOf(Qualified.unqualified(elementInterface));
        return setOf;
    }

    public static Deferred fg(ComponentContainer receiver, Class anInterface) {
        Deferred deferred = receiver.getDeferred(Qualified.unqualified(anInterface));
        return deferred;
    }

    public static Object u(ComponentContainer receiver, Qualified serviceQualifier) {
        Provider provider = receiver.getProvider(serviceQualifier);
        // When the container returns no provider, the result is null rather than an exception, so
        // callers must handle absent dependencies themselves.
        if (provider == null) {
            return null;
        } else {
            return provider.get();
        }
    }
}
