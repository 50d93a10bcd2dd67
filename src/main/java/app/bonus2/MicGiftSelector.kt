/*
 * Handles a tap on a mic user row by flipping that user's isSelect flag in
 * owner.giftModel.micUsers. It then sets selectAllState to whether every user is now selected and
 * clears owner.micModel.comboState.
 */
package app.bonus2

import android.view.View
import app.collections.ListJoiner

/**
 * Toggles the selection of the mic user at the clicked position and keeps the
 * select-all state in sync with the list.
 */
class MicGiftSelector(val owner: GiftRecipientPanel) : Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        // While wasSelectAll and selectAllState are both true, the tap changes nothing, not even
        // comboState.
        if (owner.giftModel.wasSelectAll.value == true && owner.giftModel.selectAllState.value == true) {
            return
        }
        val micUsers = owner.giftModel.micUsers.value
        // A null list or an out-of-range position also leaves all state untouched.
        if (micUsers != null && ListJoiner.elementAtOrNull(position, micUsers) != null) {
            val giftModel = owner.giftModel
            val giftUserInfoLiveData = giftModel.micUsers
            val selectAllState = giftModel.selectAllState
            giftUserInfoLiveData.value?.forEachIndexed { index, giftUserInfo ->
                if (position == index) {
                    if (selectAllState.value == true) {
                        selectAllState.value = false
                    }
                    giftUserInfo.isSelect = !giftUserInfo.isSelect
                }
            }
            // This starts true and turns false at the first unselected user. For example, three
            // users with the middle one unselected give false.
            var allSelected = true
            for (c in giftUserInfoLiveData.value ?: mutableListOf()) {
                if (!c.isSelect) {
                    allSelected = false
                    break
                }
            }
            selectAllState.value = allSelected
            val micModel = owner.micModel
            if (micModel.comboState != null) {
                micModel.comboState = null
            }
        }
    }
}
