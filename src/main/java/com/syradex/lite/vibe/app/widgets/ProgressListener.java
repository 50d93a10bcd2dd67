/*
 * Callback contract for transfer progress: completion flag, bytes done, fraction and total.
 */
package com.syradex.lite.vibe.app.widgets;

public interface ProgressListener {
    void onProgressUpdate(boolean done, long bytesDone, double fraction, long total);

   }
