package app.utils

/** The function types under the names the app's lambdas implement; each is Kotlin's own. */
object Functions {
    interface Function0<out R> : kotlin.jvm.functions.Function0<R>

    interface Function2<in P1, in P2, out R> : kotlin.jvm.functions.Function2<P1, P2, R>
}
