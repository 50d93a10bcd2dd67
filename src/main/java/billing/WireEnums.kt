package billing

import kotlin.reflect.KClass
import utils.Callbacks

/** The Kotlin class of an enum in the form the generated adapters take it. */
internal inline fun <reified T : Any> enumClassOf(): Callbacks<T> = object : Callbacks<T>, KClass<T> by T::class {}
