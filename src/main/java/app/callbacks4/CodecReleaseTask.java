/*
 * Runnable whose job depends on which constructor built it. The MediaCodec constructor sets id 0,
 * and run releases that codec. The FirebaseInstallations constructor sets id 1, and run passes the
 * instance and flag to a static FirebaseInstallations method.
 */
package app.callbacks4;

import android.media.MediaCodec;

import com.google.firebase.installations.FirebaseInstallations;

public final class CodecReleaseTask implements Runnable {
    public final int id;
    public final Object target;
    public final boolean flag;

    public CodecReleaseTask(FirebaseInstallations firebaseInstallations, boolean flag) {
        this.id = 1;
        this.target = firebaseInstallations;
        this.flag = flag;
    }

    public CodecReleaseTask(boolean flag, MediaCodec mediaCodec) {
        this.id = 0;
        this.flag = flag;
        this.target = mediaCodec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                boolean release = this.flag;
                MediaCodec mediaCodec = (MediaCodec) this.target;
                // A false flag or a null codec makes the task do nothing, so the codec stays
                // unreleased.
                if (!release || mediaCodec == null) {
                    return;
                }
                mediaCodec.release();
                return;
            // Any id other than 0 lands here, so the cast of target relies on the
            // FirebaseInstallations constructor having been used.
            default:
                FirebaseInstallations.fg((FirebaseInstallations) this.target, this.flag);
                return;
        }
    }
}
