package utils

import kotlin.reflect.KClass

/** The Kotlin class of a generated enum, as its Wire adapter is given it. */
interface Callbacks<T : Any> : KClass<T>
