package qFu;

import kotlin.jvm.functions.Function3;

/**
 * Renamed three-argument function type that suspend lambdas implement (raw, beside SuspendLambda):
 * Kotlin's Function3 over objects, so that its function type agrees with SuspendLambda's.
 */
public interface jP extends Function3<Object, Object, Object, Object> {
}
