/*
 * Keeps a video player's playback in step with Android audio focus. requestAudioFocus asks for
 * lasting music focus and marks a pending start if the request is refused. onAudioFocusChange
 * posts each new focus state to the main thread. There, a gain resumes a player paused by focus or
 * waiting on a request and restores full volume; a loss, lasting or transient, pauses a playing
 * player; ducking lowers the volume to a tenth. The player is held weakly, so callbacks do nothing
 * once it has been collected.
 */
package player2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.DB;

import unnamed.ImageProxyHelper;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    public final WeakReference<BaseVideoView> playerRef;
    public final AudioManager audioManager;
    /**
     * Main-looper handler, so player calls run on the UI thread whatever thread delivers the focus
     * callback.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public int focusState;
    public boolean pendingStart = false;
    /**
     * Set only when this helper paused the player, so a gain does not resume a player that was
     * paused elsewhere.
     */
    public boolean pausedByFocus = false;

    public AudioFocusHelper(BaseVideoView player) {
        focusState = AudioManager.AUDIOFOCUS_NONE;
        playerRef = new WeakReference<>(player);
        Context context = player.getContext().getApplicationContext();
        // decode the service name
        char[] serviceName = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "eyhms".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            serviceName[i] = (char) c;
        }
        audioManager = (AudioManager) ImageProxyHelper.getSystemService(serviceName, context);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Repeated identical changes are ignored; focusState is updated at once on the calling
        // thread, before the posted runnable runs.
        if (focusState == focusChange) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BaseVideoView player = playerRef.get();
                if (player == null) {
                    return;
                }
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        boolean shouldResume = pendingStart || pausedByFocus;
                        if (shouldResume) {
                            player.start();
                            pendingStart = false;
                            pausedByFocus = false;
                        }
                        // Volume is restored to 1.0 on both channels unless player.nN is set.
                        if (!player.nN) {
                            xyz.doikki.videoplayer.player.g mediaPlayer = player.u;
                            if (mediaPlayer != null) {
                                mediaPlayer.kJ(1.0f, 1.0f);
                            }
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS:
                        if (player.isPlaying()) {
                            pausedByFocus = true;
                            player.pause();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // Ducking lowers both channels to 0.1 only while the player is playing and
                        // player.nN is false; the next gain restores the volume.
                        if (player.isPlaying() && !player.nN) {
                            xyz.doikki.videoplayer.player.g mediaPlayer = player.u;
                            if (mediaPlayer != null) {
                                mediaPlayer.kJ(0.1f, 0.1f);
                            }
                        }
                        break;
                }
            }
        });

        focusState = focusChange;
    }

    public void requestAudioFocus() {
        // No request is made while gain is already held; a null audio manager skips the request
        // without any error.
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }
        int status = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == status) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // A refused request leaves focusState unchanged and sets pendingStart, so a later gain
            // callback starts the player.
            pendingStart = true;
        }
    }
}
