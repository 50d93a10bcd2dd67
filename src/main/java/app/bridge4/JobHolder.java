/*
 * Static slot where SoundPlayer stores the job it starts for a URL-based sound.
 */
package app.bridge4;

import app.utils.aws;

public final class JobHolder {
    public static aws pendingJob;
}
