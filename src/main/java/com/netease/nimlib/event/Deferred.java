package com.netease.nimlib.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an SDK service interface, or one of its methods, whose calls register or remove observers:
 * EventDispatcher queues them until the SDK is ready, and ObserverRegistry takes a call of
 * (Observer, Boolean) on them as an add (true) or a remove (false). Read at run time, on the
 * declaring class or the method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Deferred {
}
