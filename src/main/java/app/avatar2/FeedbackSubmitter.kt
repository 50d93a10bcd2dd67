/*
 * Submits user feedback through FeedbackApi and shows the server message as a toast when it is
 * rejected. When it is accepted and GazeInitializer has an instance, it posts an upload-result
 * event with the returned feedback id and an empty list. The response's success flag is posted to
 * the binding's submitSuccess, and any exception posts false instead.
 */
package app.avatar2

import logging.Logger
import app.activity.ToastUtils
import app.api3.FeedbackApi
import app.feedback3.FeedbackUploadWorker
import app.coroutine.GazeInitializer
import app.net5.GsonFactory
import app.strings.StringTable

suspend fun submitFeedback(
    content: String,
    contact: String?,
    category: String,
    viewState: ScreenBinding,
) {
    val tag = StringTable.ReviewConfig.decodeString("|lw1psk")
    try {
        val api = GsonFactory.getInstance(FeedbackApi::class.java, true, true)
        val resp = api.addFeedback(content, contact, category)
        // A rejected response still reaches the postValue below, so submitSuccess receives false
        // after the toast.
        if (!resp.isSuccess) {
            ToastUtils.showShortToast(resp.msg)
        } else {
            // When getInstance returns null, no event is posted, but submitSuccess still receives
            // true.
            GazeInitializer.getInstance()?.let {
                val result = FeedbackUploadWorker.ResultFactory.create(resp.data.feedbackId, emptyList())
                GazeInitializer.postEvent(result) {
                    Logger.info(StringTable.ReviewConfig.decodeString("|lw1psk"), StringTable.ReviewConfig.decodeString("psk ytpseh jmhA") + resp.data.feedbackId + StringTable.ReviewConfig.decodeString(
                        " wyggiwwA"
                    ) + it.isSuccess)
                }
            }
        }
        viewState.submitSuccess.postValue(resp.isSuccess)
        Logger.debug(tag, resp.toString())
    } catch (e: Exception) {
        Logger.debug(tag, e.message.toString())
        viewState.submitSuccess.postValue(false)
    }
}
