package app.avatar2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.ResponseWrapper
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * The follow state that the user walls watch: a follow request's result lands in followResult and
 * a new friends page in refreshFriends; the walls reload their first page on either.
 */
class FollowViewModel : ViewModel() {

    val followResult = MutableLiveData<ResponseWrapper<*>>()

    val refreshFriends = MutableLiveData<RefreshInfo<UserInfo>>()
}
