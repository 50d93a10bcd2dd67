package com.syradex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.TaskScope

/**
 * The page's showGiftPanel request, run through GarveFenHelper.launchInBackground: the gift panel
 * for [uid] (scene [scene]) is added by addFragmentCoroutine, on the main thread because it
 * shows the container and commits the fragment.
 */
internal class PayDialogHandler(
    private val activity: AppCompatActivity,
    private val uid: String?,
    private val scene: String?,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        withContext(Dispatchers.Main) {
            addFragmentCoroutine(activity, uid.orEmpty(), scene.orEmpty())
        }
    }
}
