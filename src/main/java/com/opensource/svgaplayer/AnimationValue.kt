/*
 * Zero-argument callback that runs the entity's stored callback; a null callback throws
 * NullPointerException.
 */
package com.opensource.svgaplayer

import kotlin.jvm.internal.Lambda

class AnimationValue(
    private val entity: SVGAVideoEntity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        SVGAVideoEntity.getCallback(entity)!!.invoke()
    }

}
