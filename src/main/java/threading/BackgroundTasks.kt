package threading

import app.concurrent.AppExecutors

object BackgroundTasks {
    /** Runs [runnable] on the app's background pool. */
    @JvmStatic
    fun execute(runnable: Runnable) {
        AppExecutors.runInBackground(runnable)
    }
}
