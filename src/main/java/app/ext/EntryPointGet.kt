@file:JvmName("EntryPointGet")

package app.ext

import unnamed.Logger2

/** The entry point of the given type on a Hilt component, in the extension form the lazy repository lookups call. */
fun <T> Any.get(entryPoint: Class<T>): T = Logger2.castTo(entryPoint, this)
