/*
 * Frame subclass for one image view: a loaded entity is logged and posted to the view as a
 * CallbackRunnable, while an error is only logged.
 */
package com.opensource.svgaplayer

import app.dispatch3.CallbackRunnable
import app.strings.ReviewConfig

/**
 * description ： 加载事件视图的回调封装
 */
class EventChannelHolder(view: SVGAImageView) : Frame(view) {
    override fun onEntity(entity: SVGAVideoEntity) {
        debugInfo { ReviewConfig.decode("srGsqtpixi> mhA") + viewName() + ReviewConfig.decode("0 zmhisMxiqA") + entity.toString() }
        // If the view has already been collected, nothing is posted; otherwise View.post queues
        // the runnable for the view's UI thread.
        this.viewRef.get()?.let { view -> view.post                ( (CallbackRunnable( 7, entity, view )) ) }
    }

    override fun onError() {
        debugInfo {
            // Decodes the obfuscated label in place
            val chars = CharArray(12)
            for (i in 0 until 12) {
                var code = "srIvvsv> mhA"[i].code
                // Only character codes 33 to 127 are changed: each drops by 37 and wraps modulo 94
                // back into 33..126, so 40 becomes 36.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            String(chars) + viewName()
        }
    }
}
