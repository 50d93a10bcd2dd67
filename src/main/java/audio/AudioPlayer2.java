/*
 * Wraps one Android MediaPlayer that plays audio from a path or URL string, and reports progress
 * to a single PlaybackCallback as integer codes. open creates the player on first use, resets it,
 * sets the source and stream, and prepares it asynchronously. PreparedListener then marks the
 * player prepared and calls start, while CompletionListener and ErrorListener report back into
 * this same object. The prepared flag is shared state: open, reset and errors clear it, only the
 * prepared callback sets it, and completion is reported only while it holds. release tears the
 * player down and nulls it, so a later open builds a new one.
 */
package audio;

import strings.StringDecoder;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.DB;

public final class AudioPlayer2 {
    /**
     * Built once in the static initializer; the three listener classes also use it as their log
     * tag.
     */
    public static final String TAG;
    public final Context context;
    /**
     * Null until createPlayer runs and null again after release, which is why every use checks it
     * first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Read only by createPlayer: when true the player's gain is set to 0, otherwise to 1.
     */
    public boolean muted;
    /**
     * Receives every event code; while it is null, events are dropped, and release sets it back to
     * null.
     */
    public PlaybackCallback listener;
    /**
     * Set true only by PreparedListener; open and a successful reset clear it, and
     * CompletionListener checks it.
     */
    public boolean prepared;
    public String dataSource;
    /**
     * Starts at 1.0 and is later replaced by the ratio of the current to the maximum stream
     * volume; it is logged but not passed to the player, whose gain comes from the mute flag.
     */
    public float volume;

    static {
        // decode the obfuscated tag prefix
        char[] decoded = new char[3];
        // Characters in 33..127 go through DB.hW, a negative result is raised by 94, and 33 is
        // added; all other characters, such as spaces, are copied as they are. The result becomes
        // the prefix of the simple class name.
        for (int index = 0; index < 3; index++) {
            int ch = "hu1".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int wrapped = DB.hW(ch, 33, 4, 94);
                if (wrapped < 0) {
                    wrapped += 94;
                }
                ch = wrapped + 33;
            }
            decoded[index] = (char) ch;
        }
        TAG = new String(decoded).concat(AudioPlayer2.class.getSimpleName());
    }

    public AudioPlayer2(Context context) {
        this.context = context;
        this.volume = 1.0f;
        this.dataSource = "";
    }

    public final void open(String str) {
        // The flag is cleared and the source stored before the empty check, so open with null or
        // "" marks the player unprepared but does not touch the MediaPlayer.
        this.prepared = false;
        this.dataSource = str;
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            // createPlayer must run first so that reset has a player to act on; reset puts an
            // existing player back in the idle state, the only state in which setDataSource is
            // allowed.
            createPlayer();
            reset();
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(this.dataSource);
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                // Stream 3 is AudioManager.STREAM_MUSIC, the same stream whose volume createPlayer
                // reads; it has to be set before preparing.
                mediaPlayer2.setAudioStreamType(3);
            }
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                // Returns at once; playback begins later, when PreparedListener.onPrepared calls
                // start.
                mediaPlayer3.prepareAsync();
            }
        } catch (Exception e) {
            // decode the obfuscated log text
            char[] decoded = new char[18];
            // Characters in 33..127 map to ((c - 37) mod 94) + 33, with Java's negative remainder
            // raised by 94; for example, 33 gives -4, then 90, then 123.
            for (int index = 0; index < 18; index++) {
                int ch = "mrmxTpe}iv ivvsv> ".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int wrapped = ch % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    ch = wrapped + 33;
                }
                decoded[index] = (char) ch;
            }
            Log.i(TAG, new StringBuilder().append(new String(decoded)).append(e).toString());
            // A failure anywhere above, such as a bad source or an illegal state, leaves the
            // player idle and unprepared, so the next open starts clean; reset swallows its own
            // errors, so this handler cannot throw.
            reset();
        }
    }

    /**
     * Any exception is swallowed, and prepared is cleared only when there is no player or the
     * player's reset did not throw.
     */
    public final void reset() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            this.prepared = false;
        } catch (Exception unused) {
        }
    }

    public final void stop() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception unused) {
            // A stop that throws, for example in an illegal state, falls back to a full reset.
            reset();
        }
    }

    public final void start() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            // Event 11 is sent only after start returns, even when there is no player; if start
            // throws, 11 is skipped and the player is reset instead.
            notifyListener(11);
            // decode the obfuscated log text
            char[] decoded = new char[14];
            for (int index = 0; index < 14; index++) {
                int ch = "tpe} wxevxTpe}".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int wrapped = DB.hW(ch, 33, 4, 94);
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    ch = wrapped + 33;
                }
                decoded[index] = (char) ch;
            }
            Log.d(TAG, new String(decoded));
        } catch (Exception unused) {
            reset();
        }
    }

    /**
     * Does nothing when no listener is set, so events sent before one is assigned are lost.
     */
    public final void notifyListener(int i) {
        PlaybackCallback playbackCallback = this.listener;
        if (playbackCallback != null) {
            playbackCallback.onEvent(i);
        }
    }

    public final void release() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // All callbacks are detached before stop and release, so teardown cannot call back
                // into this object; the listener field is nulled only if none of these steps
                // threw.
                mediaPlayer.setOnPreparedListener(null);
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setOnErrorListener(null);
            }
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setOnPreparedListener(null);
            }
            MediaPlayer mediaPlayer4 = this.mediaPlayer;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setOnCompletionListener(null);
            }
            MediaPlayer mediaPlayer5 = this.mediaPlayer;
            if (mediaPlayer5 != null) {
                mediaPlayer5.stop();
            }
            MediaPlayer mediaPlayer6 = this.mediaPlayer;
            if (mediaPlayer6 != null) {
                mediaPlayer6.release();
            }
            this.listener = null;
        } catch (Exception unused) {
        } finally {
            // always release the player once more, ignoring failures
            MediaPlayer mediaPlayer7 = this.mediaPlayer;
            if (mediaPlayer7 != null) {
                try {
                    mediaPlayer7.release();
                } catch (Exception e) {
                }
            }
        }
        // Clearing the field makes the next open go through createPlayer, which builds a fresh
        // player with new listeners.
        this.mediaPlayer = null;
    }

    public final void createPlayer() {
        // Event 0 is sent on every call, and so on every open, even when a player already exists;
        // the setup below runs only when the field is null, once for each player.
        notifyListener(0);
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setOnErrorListener(new ErrorListener(this));
            }
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setOnPreparedListener(new PreparedListener(this));
            }
            AudioManager audioManager = (AudioManager) this.context.getSystemService(StringDecoder.decodeString("eyhms"));
            int streamMaxVolume = audioManager.getStreamMaxVolume(3);
            int streamVolume = audioManager.getStreamVolume(3);
            // Float division of the current volume by the maximum, so 7 of 15 gives about 0.467; a
            // maximum of 0 yields NaN or Infinity, not an exception.
            this.volume = streamVolume / (streamMaxVolume * 1.0f);
            this.muted = this.muted;
            // The gain is all or nothing: 0 when muted, 1 otherwise, applied to both channels
            // below.
            float f = 0.0f;
            if (!this.muted) {
                f = 1.0f;
            }
            Log.i(TAG, StringDecoder.decodeString("qyxih>") + this.muted + StringDecoder.decodeString(" zspyqi>") + f);
            // decode the obfuscated log label
            char[] volumeLabel = new char[7];
            for (int index = 0; index < 7; index++) {
                int ch = "zspyqi>".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int wrapped = ch % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    ch = wrapped + 33;
                }
                volumeLabel[index] = (char) ch;
            }
            Log.i(TAG, new StringBuilder().append(new String(volumeLabel)).append(f).toString());
            MediaPlayer mediaPlayer4 = this.mediaPlayer;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setVolume(f, f);
            }
            // decode the obfuscated format pattern
            char[] formatChars = new char[35];
            for (int index = 0; index < 35; index++) {
                int ch = "zspyqi>)w0 qe|Zspyqi>)w0 qZspyqi>)w".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int wrapped = ch % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    ch = wrapped + 33;
                }
                formatChars[index] = (char) ch;
            }
            // Logs the current volume, the maximum and the computed ratio through a three-argument
            // format pattern.
            Log.i(TAG, String.format(new String(formatChars), Integer.valueOf(streamVolume), Integer.valueOf(streamMaxVolume), Float.valueOf(this.volume)));
        }
    }
}
