/*
 * Click handler that calls AnchorRecordView.startRecording on its view and ignores the clicked
 * view.
 */
package app.callback2

import android.view.View
import com.syradex.lite.vibe.app.internal.widget.record.AnchorRecordView

class RecordStopAction(val view: AnchorRecordView) : Function1<View, Unit> {
    override fun invoke(v: View) {
        AnchorRecordView.startRecording(view)
    }
}
