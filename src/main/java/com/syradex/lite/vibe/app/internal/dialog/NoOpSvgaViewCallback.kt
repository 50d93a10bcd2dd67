package com.syradex.lite.vibe.app.internal.dialog

import com.opensource.svgaplayer.SVGAImageView

// The view needs no update after it is created.
internal object NoOpSvgaViewCallback: (SVGAImageView) -> Unit {
    /**
     * Runs on every recomposition. Being an object, the same instance is passed each time.
     */
    override fun invoke(p1: SVGAImageView) {

    }
}
