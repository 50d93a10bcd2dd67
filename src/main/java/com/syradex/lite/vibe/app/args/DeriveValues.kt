@file:JvmName("DeriveValues")

package com.syradex.lite.vibe.app.args

import android.os.Bundle

/** The argument of [args] under the name given as characters, or null when there is none. */
@Suppress("DEPRECATION")
fun getDeriveValue(key: CharArray, args: Bundle): Any? = args.get(String(key))
