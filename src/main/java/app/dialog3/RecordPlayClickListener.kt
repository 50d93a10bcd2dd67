/*
 * Drives the voice-record button as a state machine kept in a shared Ref, and also serves a second
 * text-label mode chosen by the constructor's mode value. In mode 0, a tap in Before starts the
 * progress animation and the recorder and moves to Recording. A tap in Play loads and starts the
 * recorded file and moves to Playing. A tap in Playing stops playback and returns to Play. Any
 * other state, including Recording, is ignored here; stopping a recording is handled by
 * RecordStopClickListener. The other mode writes a one-character string into the Ref and updates
 * two text views' colours.
 */
package app.dialog3

import android.view.View
import android.widget.TextView
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import app.binding2.BaseProgressHeaderBinding
import app.di.DefaultFlags
import com.syradex.lite.vibe.app.guide.resString
import com.netease.nimlib.sdk.media.record.AudioRecorder
import kotlin.jvm.internal.Ref

internal class RecordPlayClickListener(
    private val stateRef: Ref.ObjectRef<Any?>,
    private val first: Any,
    private val second: Any,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val holder = first as BaseProgressHeaderBinding
                val recorder = second as AudioRecorder
                // The Ref must hold a VoiceRecordHelper.State in mode 0, otherwise this cast
                // throws.
                when (stateRef.element as VoiceRecordHelper.State) {
                    VoiceRecordHelper.State.Before -> {
                        holder.mProgress.visibility = View.VISIBLE
                        holder.mIconImage.visibility = View.INVISIBLE
                        val progressBar = holder.mProgress
                        // Locks on the progress bar, the same object RecordStopClickListener locks
                        // before cancelling its animator, so checking, clamping and starting do
                        // not overlap a stop.
                        synchronized(progressBar) {
                            val current = progressBar.currentValue
                            // A negative current value is rejected by throwing the exception built
                            // below, before any state change, so the state stays Before and the
                            // recorder is not started.
                            if (current < 0.0f) {
                                // Unscramble the obfuscated error message
                                val chars = CharArray(34)
                                for (i in 0 until 34) {
                                    var code = "tvskviww wlsyph rsx fi piww xler 4"[i].code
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
                                throw IllegalArgumentException(String(chars))
                            }
                            val max = progressBar.maxValue
                            // A value past the maximum is clamped first, so a value of 120 with a
                            // maximum of 100 starts from 100.
                            if (current > max) {
                                progressBar.currentValue = max
                            }
                            progressBar.startAnimation()
                        }
                        stateRef.element = VoiceRecordHelper.State.Recording
                        holder.mPercentText.setText(R.string.s4u)
                        recorder.startRecord()
                        // The event is recorded only when VoiceRecordHelper.enabled is false.
                        if (!VoiceRecordHelper.enabled) {
                            // Unscramble the obfuscated event name
                            val chars = CharArray(18)
                            for (i in 0 until 18) {
                                var code = "kvsytcvigsvhcgpmgo"[i].code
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
                            DefaultFlags.applyFlag(AnalyticsTracker(String(chars)), false, 3)
                        }
                    }

                    VoiceRecordHelper.State.Play -> {
                        val recordFile = VoiceRecordHelper.recordFile
                        if (recordFile != null) {
                            // reset, setDataSource, prepare, start is the order MediaPlayer's
                            // state machine requires; reset returns a used player to idle so a new
                            // source can be set.
                            VoiceRecordHelper.mediaPlayer?.reset()
                            VoiceRecordHelper.mediaPlayer?.setDataSource(recordFile.absolutePath)
                            VoiceRecordHelper.mediaPlayer?.prepare()
                            VoiceRecordHelper.mediaPlayer?.start()
                        }
                        // Set even when there is no recorded file, in which case nothing is
                        // played.
                        stateRef.element = VoiceRecordHelper.State.Playing
                        holder.mIconImage.setImageResource(R.mipmap.pwr)
                    }

                    VoiceRecordHelper.State.Playing -> {
                        val mediaPlayer = VoiceRecordHelper.mediaPlayer
                        // isPlaying is checked first because the player may already have finished,
                        // and PlaybackCompletionListener also stops it.
                        if (mediaPlayer != null && mediaPlayer.isPlaying) {
                            mediaPlayer.stop()
                        }
                        stateRef.element = VoiceRecordHelper.State.Play
                        holder.mIconImage.setImageResource(R.mipmap.pwu)
                    }

                    else -> Unit
                }
            }

            else -> {
                val countdown = first as TextView
                val action = second as TextView
                // Unscramble the obfuscated text
                val chars = CharArray(1)
                // The shift is applied once to this single character and the result is stored in
                // the Ref, replacing whatever it held before.
                var code = "J"[0].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    val shifted = code % 94
                    code = (if (shifted < 0) shifted + 94 else shifted) + 33
                }
                chars[0] = code.toChar()
                stateRef.element = String(chars)
                TextColorHelper.updateTextColors(countdown, action, R.string.nob.resString())
            }
        }
    }
}
