/*
 * Finishes a voice recording when tapped. It stops the progress animation, hides the progress bar
 * and shows the icon. It then keeps or resets the recording depending on how far the progress
 * reached. A kept recording moves the shared state to Play and reveals the playback group; a short
 * one returns to Before and shows a toast.
 */
package app.dialog3

import android.view.View
import com.syradex.lite.vibe.app.R
import app.binding2.BaseProgressHeaderBinding
import app.activity.ToastUtils
import com.netease.nimlib.sdk.media.record.AudioRecorder
import kotlin.jvm.internal.Ref

internal class RecordStopClickListener(
    private val holder: BaseProgressHeaderBinding,
    private val recorder: AudioRecorder,
    private val stateRef: Ref.ObjectRef<Any?>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val progressBar = holder.mProgress
        // Locks the same progress bar object that RecordPlayClickListener locks before starting
        // the animation; the animator may be null, in which case nothing is cancelled.
        synchronized(progressBar) {
            progressBar.animator?.cancel()
        }
        progressBar.visibility = View.GONE
        val icon = holder.mIconImage
        icon.visibility = View.VISIBLE
        val progress = progressBar.progress
        val percentText = holder.mPercentText
        val actionText = holder.mActionText
        // 30.0 is the cut-off: progress of 30.0 or more keeps the take, while 29.5 drops into the
        // reset branch, which calls completeRecord with true instead of false.
        if (progress >= 30.0f) {
            recorder.completeRecord(false)
            stateRef.element = VoiceRecordHelper.State.Play
            actionText.setText(R.string.sfq)
            icon.setImageResource(R.mipmap.pwu)
            percentText.visibility = View.GONE
            holder.mGroup.visibility = View.VISIBLE
        } else {
            recorder.completeRecord(true)
            stateRef.element = VoiceRecordHelper.State.Before
            actionText.setText(R.string.sfn)
            percentText.setText(R.string.s4r)
            icon.setImageResource(R.mipmap.pwx)
            ToastUtils.showShortRes(R.string.sfk)
        }
    }
}
