@file:JvmName("NullCastAssert")

package app.extensions

import android.os.Bundle

/** The argument of [args] under [key] as a [T], or null when there is none; another type fails the cast. */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "FunctionName")
fun <T> NullCastAssert(key: String, args: Bundle): T? = args.get(key) as T?
