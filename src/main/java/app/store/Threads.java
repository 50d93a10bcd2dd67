/*
 * Holds a Handler bound to the main looper, a single-thread executor, and AsyncTask-based task
 * classes for running work on or off the main thread.
 */
package app.store;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Threads {
    /**
     * Runnables posted here run on the main (UI) thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs submitted tasks one at a time in submission order on one worker thread.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class BackgroundTask extends BaseTask {
        @Override
        public final Object doInBackground(Object[] args) {
            throw null;
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            throw null;
        }
    }

    /**
     * Adds nothing to AsyncTask; it gives BackgroundTask a common parent type.
     */
    public static abstract class BaseTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    }
}
