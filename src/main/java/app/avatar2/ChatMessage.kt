package app.avatar2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api3.MeetMatchApi
import app.net5.GsonFactory
import app.response.ServiceLocator
import com.syradex.lite.vibe.app.lib_commons.model.MeetMatchAnchorData
import com.syradex.lite.vibe.app.lib_commons.model.MeetMatchData
import logging.Logger

/**
 * The meet-match screen's model: asks the server for an anchor that matches a tag and hands it to
 * the screen, which places the call; a failure becomes a toast.
 */
class ChatMessage : ViewModel() {

    /** The anchor that the last match found. */
    val meetMatchLive = MutableLiveData<MeetMatchAnchorData>()

    /** The text to show when a match fails; the screen closes its panel on each value. */
    val toastLive = MutableLiveData<String>()

    /** The meet-match prices and tips. */
    val meetMatchInfoLive = MutableLiveData<MeetMatchData>()

    companion object {
        private const val TAG = "MeetMatch"

        /** Finds an anchor for [tag]: the screen calls it, a failure is shown as its message. */
        @JvmStatic
        suspend fun loadSettings(owner: ChatMessage, tag: String?) {
            try {
                val response = GsonFactory.getInstance(MeetMatchApi::class.java, true, true)
                    .getAnchorByTag(tag ?: "")
                val anchor = response.data
                if (response.isSuccess && anchor != null) {
                    owner.meetMatchLive.postValue(anchor)
                } else {
                    owner.toastLive.postValue(response.msg ?: "")
                }
            } catch (e: Exception) {
                Logger.error(TAG, e.message.toString())
                owner.toastLive.postValue("")
            }
        }

        /** Loads the meet-match prices and tips. */
        @JvmStatic
        suspend fun autoLogin(owner: ChatMessage) {
            try {
                val response = GsonFactory.getInstance(MeetMatchApi::class.java, true, true)
                    .getMeetMatchInfo(ServiceLocator.getFormBody())
                val info = response.data
                if (response.isSuccess && info != null) {
                    owner.meetMatchInfoLive.postValue(info)
                }
            } catch (e: Exception) {
                Logger.error(TAG, e.message.toString())
            }
        }
    }
}
