package qFu;

import kotlin.jvm.functions.Function6;

/** Renamed six-argument function type: Kotlin's Function6 under this name. */
public interface m3_2<P1, P2, P3, P4, P5, P6, R> extends Function6<P1, P2, P3, P4, P5, P6, R> {
}
