/*
 * Zero-argument callback whose invocation sets the shared boolean holder's element to true.
 */
package com.opensource.svgaplayer

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AnimationUtils2(
    private val flag: Ref.BooleanRef,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        flag.also { it.element = true }
    }

}
