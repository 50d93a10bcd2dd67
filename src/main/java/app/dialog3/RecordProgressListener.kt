/*
 * Keeps the record header binding, the audio recorder and the shared state Ref as inputs for the
 * circular progress bar's max-time callback.
 */
package app.dialog3

import app.binding2.BaseProgressHeaderBinding
import com.syradex.lite.vibe.app.internal.widget.CustomCircleProgressBar
import com.netease.nimlib.sdk.media.record.AudioRecorder
import kotlin.jvm.internal.Ref

internal class RecordProgressListener(
    private val holder: BaseProgressHeaderBinding,
    private val recorder: AudioRecorder,
    private val stateRef: Ref.ObjectRef<Any?>,
) : CustomCircleProgressBar.OnMaxTimeListener
