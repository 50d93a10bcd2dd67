package app.bag3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syradex.lite.vibe.app.lib_commons.model.live.PKTargetAnchorInfo

/**
 * The PK opponent's name and avatar, shared by the room's PK views through the activity: set from
 * the match result, or from the room info when watching another room's PK.
 */
class AnchorInfoViewModel : ViewModel() {
    val nicknameLive = MutableLiveData<String>()
    val avatarLive = MutableLiveData<String>()

    val nickname: String?
        get() = nicknameLive.value

    val avatarUrl: String?
        get() = avatarLive.value

    /** A null opponent, or a null field, keeps what is held. */
    fun updateAnchorInfo(info: PKTargetAnchorInfo?) {
        info?.nickname?.let { nicknameLive.value = it }
        info?.avatarUrl?.let { avatarLive.value = it }
    }
}
