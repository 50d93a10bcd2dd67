/*
 * Click handler that passes the view's audio template config to the record state's onStarted. It
 * only logs when no config exists, and it calls nothing when recordState is null.
 */
package app.callback2

import android.view.View
import logging.Logger as DialogFactory
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.internal.widget.record.AnchorRecordView

class RecordViewAction(val view: AnchorRecordView) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val config = view.audioTemplateConfig
        if (config == null) {
            DialogFactory.d(ReviewConfig.decodeString("ErglsvVigsvhZmi{"), ReviewConfig.decodeString("tpe}Vigsvh vigsvhJmpi mw rypp"))
            return
        }

        view.recordState?.onStarted(config)
    }
}
