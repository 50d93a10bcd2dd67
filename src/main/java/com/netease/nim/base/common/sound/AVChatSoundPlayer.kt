// Stand-in for the IM UI kit's call tone player com.netease.nim.base.common.sound.AVChatSoundPlayer,
// which no registry serves: loops the ring (incoming) or connecting (outgoing) tone through a
// SoundPool and vibrates, as the caller's sound and vibration settings ask, until stop(). The ring
// follows the ringer mode (RingModeChangeReceiver): silent or vibrate mutes it, normal brings it
// back. The tones are res/raw/avchat_ring and avchat_connecting.
package com.netease.nim.base.common.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import com.netease.nim.uikit.api.NimUIKit
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AVChatSoundPlayer {
    enum class RingerTypeEnum { CONNECTING, RING }

    /** All player state is touched only on this scope (the main thread), one step at a time. */
    val soundScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val appContext: Context
        get() = NimUIKit.getContext()

    val ringModeChangeReceiver = RingModeChangeReceiver()

    @JvmField
    var receiverRegistered = false

    private var soundPool: SoundPool? = null
    private var currentType: RingerTypeEnum? = null
    private var soundEnabled = false
    private var soundId = 0
    private var streamId = 0

    @JvmStatic
    fun play(type: RingerTypeEnum, soundEnabled: Boolean, vibrateEnabled: Boolean) {
        soundScope.launch {
            stopPlaying()
            currentType = type
            this@AVChatSoundPlayer.soundEnabled = soundEnabled
            setReceiverRegistration(true)
            if (vibrateEnabled) {
                vibrator()?.vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 1000L, 1000L), 0))
            }
            if (soundEnabled && soundAllowed(type)) {
                loadSound(type)
            }
        }
    }

    @JvmStatic
    fun stop() {
        soundScope.launch {
            stopPlaying()
            currentType = null
            setReceiverRegistration(false)
        }
    }

    /** The ringer mode changed while a tone is on: mute it, or bring it back. */
    fun handleRingModeChanged() {
        val type = currentType ?: return
        if (soundEnabled && soundAllowed(type)) {
            if (soundId == 0) loadSound(type)
        } else {
            stopSound()
        }
    }

    /** A tone finished loading: it starts looping if it is still the one wanted. */
    fun handleLoadComplete(sampleId: Int, status: Int) {
        val pool = soundPool ?: return
        if (status != 0 || sampleId != soundId || currentType == null) return
        streamId = pool.play(sampleId, 1f, 1f, 1, -1, 1f)
    }

    private fun soundAllowed(type: RingerTypeEnum): Boolean {
        if (type != RingerTypeEnum.RING) return true
        val audio = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audio == null || audio.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    private fun loadSound(type: RingerTypeEnum) {
        val pool = soundPool ?: SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(
                        if (type == RingerTypeEnum.RING) AudioAttributes.USAGE_NOTIFICATION_RINGTONE
                        else AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING
                    )
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
            .also { created ->
                created.setOnLoadCompleteListener { _, sampleId, status ->
                    soundScope.launch { notifyLoadComplete(sampleId, status) }
                }
                soundPool = created
            }
        val res = if (type == RingerTypeEnum.RING) R.raw.avchat_ring else R.raw.avchat_connecting
        soundId = pool.load(appContext, res, 1)
    }

    private fun stopSound() {
        val pool = soundPool ?: return
        if (streamId != 0) pool.stop(streamId)
        if (soundId != 0) pool.unload(soundId)
        streamId = 0
        soundId = 0
    }

    private fun stopPlaying() {
        stopSound()
        soundPool?.release()
        soundPool = null
        vibrator()?.cancel()
    }

    private fun vibrator(): Vibrator? = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
}
