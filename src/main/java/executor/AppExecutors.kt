package executor

/** The app's executors ([app.concurrent.AppExecutors]) under the name its callers read. */
class AppExecutors private constructor() {

    /** Runs [runnable] on the main thread when [target] is [MAIN], else on the background pool. */
    fun execute(runnable: Runnable, target: Int) {
        if (target == MAIN) {
            app.concurrent.AppExecutors.runOnMainThread(runnable)
        } else {
            app.concurrent.AppExecutors.runInBackground(runnable)
        }
    }

    companion object {
        private const val MAIN = 2

        @JvmField
        val instance = AppExecutors()
    }
}
