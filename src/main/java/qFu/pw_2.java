package qFu;

import kotlin.jvm.functions.Function2;

/**
 * Renamed two-argument function type that the suspend lambdas implement (raw, beside SuspendLambda):
 * Kotlin's Function2 over objects, so that its function type agrees with SuspendLambda's.
 */
public interface pw_2 extends Function2<Object, Object, Object> {
}
