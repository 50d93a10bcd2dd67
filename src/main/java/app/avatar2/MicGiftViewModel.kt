/*
 * Tracks the users offered for a mic gift and which of them are selected, using the isSelect flag
 * kept on each MicGiftUserInfo.
 */
package app.avatar2

import androidx.lifecycle.ViewModel
import app.livedata.BooleanValue
import app.livedata.SafeLiveData
import app.user.UserRepository
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo

class MicGiftViewModel : ViewModel() {
    val micUsers = SafeLiveData<List<MicGiftUserInfo>>(null)
    val selectAllState = BooleanValue(null)
    val wasSelectAll = BooleanValue(null)
    val userId = UserRepository.getUid()
    val ownerFlag = BooleanValue(null)
    val countState = BooleanValue(null)

    fun selectAllMics(selectState: Boolean) {
        // Once both flags are true, every later call returns at once, including a deselect.
        if (wasSelectAll.value == true && selectAllState.value == true) {
            return
        }
        val users = micUsers.value
        if (selectState) {
            users?.forEach { it.isSelect = true }
        } else {
            // Deselecting keeps owners selected: an owner ends with isSelect true and every other
            // user false.
            users?.forEach { it.isSelect = it.isOwner }
        }
        selectAllState.value = selectState
    }

    fun getSelectedUsers(): ArrayList<MicGiftUserInfo>? {
        // Returns null while no user list has been set, otherwise a new list of the selected
        // users.
        val users = micUsers.value ?: return null
        return users.filterTo(arrayListOf()) { it.isSelect }
    }
}
