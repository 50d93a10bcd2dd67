package app.builder;

import kotlin.jvm.internal.SpreadBuilder;

/** Collects single values and spread arrays into one array, under the name the callers use for Kotlin's SpreadBuilder. */
public class RequestBody2 extends SpreadBuilder {
    public RequestBody2(int size) {
        super(size);
    }
}
