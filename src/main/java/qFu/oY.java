package qFu;

import kotlin.jvm.functions.Function5;

/**
 * Renamed five-argument function type that suspend lambdas implement (raw, beside SuspendLambda):
 * Kotlin's Function5 over objects, whose invoke is named fR here.
 */
public interface oY extends Function5<Object, Object, Object, Object, Object, Object> {
    Object fR(Object p1, Object p2, Object p3, Object p4, Object p5);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return fR(p1, p2, p3, p4, p5);
    }
}
